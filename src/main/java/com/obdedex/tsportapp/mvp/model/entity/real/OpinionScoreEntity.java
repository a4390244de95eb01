/*
 * Pairs a score with a check flag. The one-argument constructor delegates to the two-argument one
 * with a flag of 0, so new OpinionScoreEntity(5) gives score 5 and isCkeck 0.
 */
package com.obdedex.tsportapp.mvp.model.entity.real;

/**
 * 意见反馈评分实体类
 */

public class OpinionScoreEntity {
    int score = 1;
    int isCkeck = 0;

    public OpinionScoreEntity(int score) {
        this(score, 0);
    }

    public OpinionScoreEntity(int score, int check) {
        this.score = score;
        isCkeck = check;
    }
    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getIsCkeck() {
        return isCkeck;
    }

    public void setIsCkeck(int isCkeck) {
        this.isCkeck = isCkeck;
    }
}
