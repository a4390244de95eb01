/*
 * A serializable user profile: identity, contact, department and division links, role, and bound
 * weixin and weibo-style accounts. Because it is Serializable, a User can travel in Intent or
 * Bundle extras. Serialization only succeeds if every non-null, non-transient field's runtime type
 * is serializable too. The profile is a plain holder except for getShowDepartName, which picks one
 * display department name from three possible sources.
 */
package com.obdedex.tsportapp.mvp.model.entity.user;

import android.text.TextUtils;

import com.obdedex.tsportapp.mvp.model.entity.real.DivisionEntity;
import com.obdedex.tsportapp.mvp.model.entity.setting.WeiboAccountBean;
import com.obdedex.tsportapp.mvp.model.entity.setting.WeixinInfoBean;

import java.io.Serializable;
import java.util.List;

public class User implements Serializable{

     /**
      * A primitive long, so an unset id reads as 0 rather than null.
      */
     protected long id;
     protected String login_name;
     protected String real_name;
     protected String real_name_pinyin;
     /**
      * Boxed but defaulted to 0, so getSex returns null only after an explicit setSex(null).
      */
     protected Integer sex=0;
     protected String phone;
     protected String head_photo;
     protected String email;
     /**
      * Boxed, unlike id, so a missing department reads as null. Unboxing it into an int would
      * throw.
      */
     protected Integer department_id;
     protected String department_name;
     protected Integer score;
     protected Department department;
     /**
      * Primitive, so an absent role reads as 0.
      */
     protected int role;
     /**
      * Starts at 0. getWeixin_info is a separate field, and nothing here keeps the two in step.
      */
     protected int bind_weixin_flag = 0;
     protected WeixinInfoBean weixin_info;
     /**
      * The three account lists are never initialized here, so each may be null until its setter
      * runs.
      */
     protected List<WeiboAccountBean> weibo_accounts;
     protected List<WeiboAccountBean> toutiao_accounts;
     protected List<WeiboAccountBean> ifeng_accounts;
     protected DivisionEntity division;
     /**
      * Defaults to 1, while role and bind_weixin_flag default to 0.
      */
     protected int enabled = 1;
     /**
      * Boxed like department_id, so null means no division id was given.
      */
     protected Integer division_id;

    public User() {
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public Integer getSex() {
        return sex;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public void setHead_photo(String head_photo) {
        this.head_photo = head_photo;
    }

    public String getHead_photo() {
        return head_photo;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public void setDepartment(Department department) {
        this.department = department;
    }

    public Department getDepartment() {
        return department;
    }

    public void setDepartment_id(Integer department_id) {
        this.department_id = department_id;
    }

    public Integer getDepartment_id() {
        return department_id;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setLogin_name(String login_name) {
        this.login_name = login_name;
    }

    public String getLogin_name() {
        return login_name;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public Integer getScore() {
        return score;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public int getRole() {
        return role;
    }

    public int getBind_weixin_flag() {
        return bind_weixin_flag;
    }

    public void setBind_weixin_flag(int bind_weixin_flag) {
        this.bind_weixin_flag = bind_weixin_flag;
    }

    public WeixinInfoBean getWeixin_info() {
        return weixin_info;
    }

    public void setWeixin_info(WeixinInfoBean weixin_info) {
        this.weixin_info = weixin_info;
    }

    public List<WeiboAccountBean> getWeibo_accounts() {
        return weibo_accounts;
    }

    public void setWeibo_accounts(List<WeiboAccountBean> weibo_accounts) {
        this.weibo_accounts = weibo_accounts;
    }

    public DivisionEntity getDivision() {
        return division;
    }

    public void setDivision(DivisionEntity division) {
        this.division = division;
    }
    /**
     * Checks the sources in order: the flat department_name, then division's name, then
     * department's name. The first non-empty one wins. With department_name "" and division named
     * "East", the result is "East".
     */
    public String getShowDepartName(){
        if(!TextUtils.isEmpty(department_name)){
            return department_name;
        }else if(division!=null&&!TextUtils.isEmpty(division.getName())){
            return division.getName();
        }else if(department!=null&&!TextUtils.isEmpty(department.getName())){
            return department.getName();
        }
        // Returns an empty string, never null, so callers can set it straight into a text view.
        return "";
    }

    public List<WeiboAccountBean> getIfeng_accounts() {
        return ifeng_accounts;
    }

    public void setIfeng_accounts(List<WeiboAccountBean> ifeng_accounts) {
        this.ifeng_accounts = ifeng_accounts;
    }

    public List<WeiboAccountBean> getToutiao_accounts() {
        return toutiao_accounts;
    }

    public void setToutiao_accounts(List<WeiboAccountBean> toutiao_accounts) {
        this.toutiao_accounts = toutiao_accounts;
    }

    public String getReal_name_pinyin() {
        return real_name_pinyin;
    }

    public void setReal_name_pinyin(String real_name_pinyin) {
        this.real_name_pinyin = real_name_pinyin;
    }

    public int getEnabled() {
        return enabled;
    }

    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    public String getDepartment_name() {
        return department_name;
    }

    public void setDepartment_name(String department_name) {
        this.department_name = department_name;
    }

    public Integer getDivision_id() {
        return division_id;
    }

    public void setDivision_id(Integer division_id) {
        this.division_id = division_id;
    }
}
