/*
 * Newbie pack response: reward entries, one gift bag, daily tasks and a continuousDay count, with
 * a nested class for each part. Both the rewards and the reward lists use RewardDTO.
 */
package com.melnetro.zenvevel.data;

import java.util.List;

public class NewBiePackInfo {

    public List<RewardDTO> rewards;
    public List<RewardDTO> reward;
    public GiftBagsDTO giftBags;

    public List<TasksDTO> tasks;

    public int continuousDay;

    /**
     * Reward item. Some amounts are ints, such as number and dayNum, and others are display
     * strings, such as showNum and rewardNumber.
     */
    public static class RewardDTO {
        public int number;

        public String showDay;

        public String rewardCode;

        public String showNum;

        public String rewardName;
        public int dayNum;
        public int isToDay;
        public String day;
        public int status;
        public String rewardImg;
        public String rewardNumber;
    }

    public static class GiftBagsDTO {
        public String giftReward;
        public String giftName;
        public int claimStatus;


    }

    /**
     * Task entry with a target taskNum and a completedNum count, plus a status code.
     */
    public static class TasksDTO {
        public String day;
        public int taskNum;

        public int completedNum;

        public String taskName;
        public String talkId;
        public int status;

    }

}
