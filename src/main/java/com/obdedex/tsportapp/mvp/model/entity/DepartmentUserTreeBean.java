/*
 * Holds one node of a department and user tree: a display name, a check state, whether that state
 * may change, a user id, a department id and two int flags. It implements Parcelable so nodes can
 * travel between Android components inside a Parcel. The Parcel constructor and writeToParcel must
 * handle the seven fields in the same order and with the same types, or every later field is read
 * back shifted or corrupted.
 */
package com.obdedex.tsportapp.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class DepartmentUserTreeBean implements Parcelable {

    String nodeName;
    int checkStataus=0;//节点选中状态
    boolean enableChangeStatus=true;//控制节点是否可选，true可选，false不能选
    /**
     * Starts at -1 and keeps that value until setUser_id is called.
     */
    long user_id=-1;
    long department_id=0;
    int department_type=1; //1 表示真实部门，0表示虚拟部门
    int robot_flag =0; //1 表示机器人  0表示真实部门

    public DepartmentUserTreeBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, so any new field must be
     * added at the same position in both methods.
     */
    protected DepartmentUserTreeBean(Parcel in) {
        nodeName = in.readString();
        checkStataus = in.readInt();
        // The boolean is stored as a byte, so any non-zero byte reads back as true.
        enableChangeStatus = in.readByte() != 0;
        user_id = in.readLong();
        department_id = in.readLong();
        department_type = in.readInt();
        robot_flag = in.readInt();
    }

    /**
     * Android uses this creator to rebuild nodes, and arrays of nodes, from a Parcel through the
     * protected constructor.
     */
    public static final Creator<DepartmentUserTreeBean> CREATOR = new Creator<DepartmentUserTreeBean>() {
        @Override
        public DepartmentUserTreeBean createFromParcel(Parcel in) {
            return new DepartmentUserTreeBean(in);
        }

        @Override
        public DepartmentUserTreeBean[] newArray(int size) {
            return new DepartmentUserTreeBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(nodeName);
        dest.writeInt(checkStataus);
        // Writes true as byte 1 and false as byte 0, which the constructor's readByte() != 0 test
        // turns back into the boolean.
        dest.writeByte((byte) (enableChangeStatus ? 1 : 0));
        dest.writeLong(user_id);
        dest.writeLong(department_id);
        dest.writeInt(department_type);
        dest.writeInt(robot_flag);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel content holds no special objects such as file descriptors.
        return 0;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public String getNodeName() {
        return nodeName;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public int getCheckStataus() {
        return checkStataus;
    }

    public void setCheckStataus(int checkStataus) {
        this.checkStataus = checkStataus;
    }

    public boolean isEnableChangeStatus() {
        return enableChangeStatus;
    }

    public void setEnableChangeStatus(boolean enableChangeStatus) {
        this.enableChangeStatus = enableChangeStatus;
    }

    public long getDepartment_id() {
        return department_id;
    }

    public void setDepartment_id(long department_id) {
        this.department_id = department_id;
    }

    public int getDepartment_type() {
        return department_type;
    }

    public void setDepartment_type(int department_type) {
        this.department_type = department_type;
    }

    public int getRobot_flag() {
        return robot_flag;
    }

    public void setRobot_flag(int robot_flag) {
        this.robot_flag = robot_flag;
    }
}
