/*
 * Reply of Success, Msg and a single Result holding four ints: frequency, attendance_type,
 * position and isAttendance.
 */
package com.zallerio.superschool.entity;

public class GetIsCanAttendanceEntity {
    private int Success;
    private String Msg;
    private ResultBean Result;

    public int getSuccess() {
        return Success;
    }

    public String getMsg() {
        return Msg;
    }

    public ResultBean getResult() {
        return Result;
    }

    public static class ResultBean {
        /**
         * All four are primitive ints, so an unset one reads 0, which cannot be told apart from a
         * real 0; this class fixes no meaning for any of the numbers.
         */
        private int frequency;
        private int attendance_type;
        private int position;
        private int isAttendance;

        public int getFrequency() {
            return frequency;
        }

        public int getAttendance_type() {
            return attendance_type;
        }

        public int getPosition() {
            return position;
        }

        public int getIsAttendance() {
            return isAttendance;
        }
    }
}
