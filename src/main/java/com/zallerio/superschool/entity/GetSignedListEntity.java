/*
 * Holds sign-in data: a ResultBean with attendanceInfo entries (an actual time and an int type)
 * and attendanceTime entries (up and out times). Unlike most entities it has no Success or Msg, so
 * callers cannot check a status code from it. Both lists are null when absent.
 */
package com.zallerio.superschool.entity;

import java.util.List;

public class GetSignedListEntity {
    private ResultBean Result;

    public ResultBean getResult() {
        return Result;
    }

    public static class ResultBean {
        private List<AttendanceInfoBean> attendanceInfo;
        private List<AttendanceTimeBean> attendanceTime;

        public List<AttendanceInfoBean> getAttendanceInfo() {
            return attendanceInfo;
        }

        public List<AttendanceTimeBean> getAttendanceTime() {
            return attendanceTime;
        }

        public static class AttendanceInfoBean {
            private String actualtime;
            /**
             * attendance_type is a primitive int, so an unset value reads 0.
             */
            private int attendance_type;

            public String getActualtime() {
                return actualtime;
            }

            public int getAttendance_type() {
                return attendance_type;
            }
        }

        /**
         * Both times are strings, so any comparison with actualtime is left to callers.
         */
        public static class AttendanceTimeBean {
            private String attendanceouttime;
            private String attendanceuptime;

            public String getAttendanceouttime() {
                return attendanceouttime;
            }

            public String getAttendanceuptime() {
                return attendanceuptime;
            }
        }
    }
}
