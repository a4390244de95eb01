package com.obdedex.tsportapp.mvp.model.entity.real;

import java.io.Serializable;

/**
 * Reply data of rest/task2/submitAutoMission (the automatic job the server started). The app
 * reads only whether the call succeeded, no field of it.
 */
public class AutoWeiboEntity implements Serializable {
}
