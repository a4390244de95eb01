/*
 * Computes a rotation angle in degrees for a fan-shaped chart from its section weights: it finds
 * the heaviest section and, only when that weight exceeds 0.75, offsets by a neighbouring
 * section's share of a full circle.
 */
package com.obdedex.tsportapp.mvp.tools;

import com.obdedex.tsportapp.mvp.model.entity.IndexTaskBean;

import java.util.List;

public class ArcViewTools {

    /**
     * 弧形转角的权重控制逻辑
     */
    public static int calculate_fanshaped_angle_add(List<IndexTaskBean> fanshaped_datas) {
        int ret = 0;
        if (fanshaped_datas != null && fanshaped_datas.size() != 0) {
            float max_section_value = 0f;
            int max_sextion_index = -1;
            int index = 0;
            for (IndexTaskBean item : fanshaped_datas) {
                // ">=" lets a later section with an equal weight take the maximum, so ties go to
                // the highest index.
                if (item.getWeight() >= max_section_value) {
                    max_section_value = item.getWeight();
                    max_sextion_index = index;
                }
                index++;
            }
            if (max_section_value <= 0.75f) {
                return ret;
            } else {
                float angle = 0.0f;
                switch (max_sextion_index) {
                    case 0:
                        // Example: weights 0.8, 0.05, 0.15 give 0.15 * 360 = 54; index 2 yields a
                        // negative angle from the first weight, and other indices leave 0.
                        angle = fanshaped_datas.get(fanshaped_datas.size()-1).getWeight() / 1.0f * 360;
                        break;
                    case 1:
                        angle = 0.0f;
                        break;
                    case 2:
                        angle = fanshaped_datas.get(0).getWeight() / 1.0f * 360*-1;
                        break;
                }
                ret = (int) angle;
            }
        }

        return ret;
    }
}
