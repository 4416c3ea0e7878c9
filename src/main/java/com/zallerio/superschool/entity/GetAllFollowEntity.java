/*
 * Lists follow-up records. Each has an id, entry and track dates, a next trace time, content, a
 * trace object and a status, all strings except the id. There is no Msg field, so only Success
 * reports the outcome.
 */
package com.zallerio.superschool.entity;

import java.util.List;

public class GetAllFollowEntity {
    private int Success;
    private List<ResultBean> Result;

    public int getSuccess() {
        return Success;
    }

    public List<ResultBean> getResult() {
        return Result;
    }

    public static class ResultBean {
        /**
         * A free string. Nothing here limits it to fixed values.
         */
        private String disease_status;
        private String entry_date;
        private int id;
        /**
         * A string. Nothing here parses it or compares it with track_date.
         */
        private String next_trace_time;
        private String trace_content;
        private String trace_object;
        private String track_date;

        public String getDisease_status() {
            return disease_status;
        }

        public String getEntry_date() {
            return entry_date;
        }

        public int getId() {
            return id;
        }

        public String getNext_trace_time() {
            return next_trace_time;
        }

        public String getTrace_content() {
            return trace_content;
        }

        public String getTrace_object() {
            return trace_object;
        }

        public String getTrack_date() {
            return track_date;
        }
    }
}
