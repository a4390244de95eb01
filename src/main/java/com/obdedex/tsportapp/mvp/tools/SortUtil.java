/*
 * Sorts team members in place by the natural ordering of their sort index, using Collections.sort,
 * which is stable.
 */
package com.obdedex.tsportapp.mvp.tools;

import com.obdedex.tsportapp.mvp.model.entity.team.IndexTeamMembereEntity;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SortUtil {

    /**
     * 排序接口
     *
     * @param users
     */
    public static void sortUserByLetters(List<IndexTeamMembereEntity> users) {
        Collections.sort(users, new Comparator<IndexTeamMembereEntity>() {
            @Override
            public int compare(IndexTeamMembereEntity lhs, IndexTeamMembereEntity rhs) {
                // A pair involving a null member or a null sort index compares as equal rather
                // than throwing.
                if (lhs != null && rhs != null && lhs.getSortIndex() != null && rhs.getSortIndex() != null) {
                    return lhs.getSortIndex().compareTo(rhs.getSortIndex());
                } else {
                    return 0;
                }
            }
        });
    }
}
