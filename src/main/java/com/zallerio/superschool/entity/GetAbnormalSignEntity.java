/*
 * Models a response with an int success code, a message and one summary record of irregular
 * attendance. The summary holds three int totals and a list of per-day entries, and each day entry
 * holds its date text, weekday text and a list of per-check entries with times, types, a count and
 * an approval flag. Callers call getResult, then getAbnormalList, then getAttendanceinfolist on
 * each day. Every list is stored and returned by reference and is null until set.
 */
package com.zallerio.superschool.entity;

import java.util.List;

public class GetAbnormalSignEntity {
    private int Success;
    private String Msg;
    /**
     * A single summary object, not a list, and null until setResult is called.
     */
    private ResultBean Result;

    public int getSuccess() {
        return Success;
    }

    public void setSuccess(int Success) {
        this.Success = Success;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public ResultBean getResult() {
        return Result;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    public static class ResultBean {

        /**
         * Three int totals stored as given; nothing here recomputes them from abnormalList, so
         * they can differ from the number of entries in that list.
         */
        private int workingday;
        private int lateleaveearly;
        private int absenteeismday;
        private List<AbnormalListBean> abnormalList;

        public int getWorkingday() {
            return workingday;
        }

        public void setWorkingday(int workingday) {
            this.workingday = workingday;
        }

        public int getLateleaveearly() {
            return lateleaveearly;
        }

        public void setLateleaveearly(int lateleaveearly) {
            this.lateleaveearly = lateleaveearly;
        }

        public int getAbsenteeismday() {
            return absenteeismday;
        }

        public void setAbsenteeismday(int absenteeismday) {
            this.absenteeismday = absenteeismday;
        }

        public List<AbnormalListBean> getAbnormalList() {
            return abnormalList;
        }

        public void setAbnormalList(List<AbnormalListBean> abnormalList) {
            this.abnormalList = abnormalList;
        }

        public static class AbnormalListBean {

            /**
             * Date kept as text, with no parsing or format check in this class.
             */
            private String signindata;
            /**
             * Weekday kept as a separate string, not derived from signindata.
             */
            private String week;
            private List<AttendanceinfolistBean> attendanceinfolist;

            public String getSignindata() {
                return signindata;
            }

            public void setSignindata(String signindata) {
                this.signindata = signindata;
            }

            public String getWeek() {
                return week;
            }

            public void setWeek(String week) {
                this.week = week;
            }

            public List<AttendanceinfolistBean> getAttendanceinfolist() {
                return attendanceinfolist;
            }

            public void setAttendanceinfolist(List<AttendanceinfolistBean> attendanceinfolist) {
                this.attendanceinfolist = attendanceinfolist;
            }

            /**
             * Innermost static nested class, two levels below ResultBean, which can be created on
             * its own without any outer instance.
             */
            public static class AttendanceinfolistBean {

                /**
                 * attendancetime and actualtime are both strings, so any comparison between them
                 * is left to the caller.
                 */
                private String attendancetime;
                private String actualtime;
                /**
                 * attendance_type is an int while abnormal_type is a String, so the two type
                 * fields are read differently.
                 */
                private int attendance_type;
                private String abnormal_type;
                private int frequency;
                /**
                 * Int flag stored as given; it reads 0 when unset.
                 */
                private int isapproved;

                public String getAttendancetime() {
                    return attendancetime;
                }

                public void setAttendancetime(String attendancetime) {
                    this.attendancetime = attendancetime;
                }

                public int getIsapproved() {
                    return isapproved;
                }

                public void setIsapproved(int isapproved) {
                    this.isapproved = isapproved;
                }

                public String getActualtime() {
                    return actualtime;
                }

                public void setActualtime(String actualtime) {
                    this.actualtime = actualtime;
                }

                public int getAttendance_type() {
                    return attendance_type;
                }

                public void setAttendance_type(int attendance_type) {
                    this.attendance_type = attendance_type;
                }

                public int getFrequency() {
                    return frequency;
                }

                public void setFrequency(int frequency) {
                    this.frequency = frequency;
                }

                public String getAbnormal_type() {
                    return abnormal_type;
                }

                public void setAbnormal_type(String abnormal_type) {
                    this.abnormal_type = abnormal_type;
                }
            }
        }
    }
}
