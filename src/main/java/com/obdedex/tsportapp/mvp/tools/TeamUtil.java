/*
 * Builds an alphabetical index of team members from the first letter of each member's name pinyin.
 * getTeamGroupNames collects the upper-cased initials in a sorted set. getGroupedUserMap uses
 * inGroup to file member ids under those initials, and getMergedUsersWithoutSort appends one
 * header entry per initial to a member list. replaceOrAddUser swaps an edited member into the list
 * and returns the old initial when the name changed, so callers know which group to refresh.
 */
package com.obdedex.tsportapp.mvp.tools;

import android.text.TextUtils;

import com.obdedex.tsportapp.mvp.model.entity.team.IndexTeamMembereEntity;
import com.obdedex.tsportapp.mvp.model.entity.user.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class TeamUtil {

    /**
     * 传递过来的所有用户中 ，取出所有分组名称；
     * @param users
     */
    public static Set<String> getTeamGroupNames(List<IndexTeamMembereEntity> users){
        Set<String> allGroupName = null;
        if(users==null||users.size()==0){
            // TreeSet sorts and removes duplicates: initials read as "W", "L", "Z", "L" come out
            // as "L", "W", "Z".
            allGroupName = new TreeSet<>();
            return allGroupName;
        }
        allGroupName = new TreeSet<>();
        for(IndexTeamMembereEntity user:users){
            // Members with no pinyin are left out of every group. Upper-casing puts "li" and "Li"
            // under the same "L".
            if(user!=null && !TextUtils.isEmpty(user.getReal_name_pinyin())){
                allGroupName.add(user.getReal_name_pinyin().substring(0,1).toUpperCase());
            }
        }
        return allGroupName;
    }

    /**
     * 根据所有分组名称，返回每个分组对应的用户id
     * @param groupNames 所有分组名称
     * @param users 所有用户
     * @return
     */
    public static Map<String,List<Long>> getGroupedUserMap(Set<String> groupNames,List<IndexTeamMembereEntity> users){
        Map<String,List<Long>> groupedUserMap = null;
        if(groupNames==null || groupNames.size()==0 || ListUtil.isEmpty(users)){
            return groupedUserMap = new HashMap<>();
        }
        groupedUserMap = new HashMap<>();
        for(IndexTeamMembereEntity user:users){
            if(user==null || TextUtils.isEmpty(user.getReal_name_pinyin())){
                continue;
            }
            // Each member is tested against every group name. With the single upper-case letters
            // from getTeamGroupNames, a member lands in at most one list, and a group that matches
            // no member gets no key at all.
            for(String groupName:groupNames){
                if(!TextUtils.isEmpty(groupName) && inGroup(groupName,user.getReal_name_pinyin())){
                    if(!groupedUserMap.containsKey(groupName)){
                        groupedUserMap.put(groupName,new ArrayList<Long>());
                    }
                    List<Long> oldUids = groupedUserMap.get(groupName);
                    oldUids.add(user.getId());
                    groupedUserMap.put(groupName,oldUids);
                }
            }
        }
        return groupedUserMap;
    }

    public static boolean inGroup(String groupChar,String nameChar){
        if(TextUtils.isEmpty(groupChar)||TextUtils.isEmpty(nameChar)){
            return false;
        }
        // Only the name is upper-cased, so the group name must already be upper case: "Z" matches
        // "zhang", but "z" matches nothing.
        if(nameChar.toUpperCase().startsWith(groupChar)){
            return true;
        }else{
            return false;
        }
    }

    /**
     *  更新用户信息，返回名字首字母
     * @param users 源数据
     * @param user 更新数据
     * @return changed first Letter,if happened change.
     */
    public static String replaceOrAddUser(List<IndexTeamMembereEntity> users,IndexTeamMembereEntity user){
        if(user==null||TextUtils.isEmpty(user.getReal_name_pinyin())){
            return null;
        }
        if(users==null){
            users = new ArrayList<>();
        }
        User lastUser = null;
        long modUid = user.getId();
        // Members are matched by id, and the first hit is the one used.
        for(int idx=0;idx<users.size();idx++){
            if(modUid==users.get(idx).getId()){
                lastUser = users.get(idx);
                break;
            }
        }
        boolean groupHasChanged = false;
        // Only a change in the real name counts as a group change; the pinyin is not compared.
        if(lastUser != null && user!=null &&lastUser.getReal_name()!=null&& !lastUser.getReal_name().equals(user.getReal_name())){
            //原数据中的用户已重命名
            groupHasChanged = true;
        }
        if(groupHasChanged){
            //如果已重命名，删除原数据中的旧数据，同时无需对原数据进行分组排序；
            users.remove(lastUser);
            users.add(user);
            // The new entry goes to the end of the list, not into the old spot, and the old
            // entry's initial is returned, e.g. "W" for old pinyin "wang".
            return lastUser.getReal_name_pinyin().substring(0,1).toUpperCase();
        } else {
            // If the name is unchanged, the new entry takes the old one's position. When no member
            // had this id, the list is left as it is and null is returned.
            if(users.indexOf(lastUser)>-1){
                users.set(users.indexOf(lastUser),user);
            }
            return null;
        }
    }

    //在用户列表末尾追加分组标题项，不排序
    public static void getMergedUsersWithoutSort(Set<String> groupNameSet, List<IndexTeamMembereEntity> users){
        if(groupNameSet==null || groupNameSet.size()==0){
            return;
        }
        if(users==null){
            users = new ArrayList<>();
        }
        for(String groupName:groupNameSet){
            // Each group name becomes a new entry at the end of the list. Nothing is re-sorted, so
            // the caller must order headers and members.
            users.add(new IndexTeamMembereEntity(1,groupName));
        }
    }
}
