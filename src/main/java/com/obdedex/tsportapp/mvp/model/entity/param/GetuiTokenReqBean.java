/*
 * Declares no members of its own, so it carries exactly what StartAppReqBean defines.
 */
package com.obdedex.tsportapp.mvp.model.entity.param;

public class GetuiTokenReqBean extends StartAppReqBean {
}
