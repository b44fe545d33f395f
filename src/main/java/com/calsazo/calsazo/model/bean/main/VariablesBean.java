/*
 * Holds the study tab as two lists. Study plans each have a name, a cover image, a jump URL, and a
 * status given both as a number and as display text. Modules each have a title over entries with a
 * name, content, an icon URL, a jump URL and a category number. Every field is read through
 * getters only.
 */
package com.calsazo.calsazo.model.bean.main;

import com.calsazo.calsazo.model.bean.BaseBean;
import java.util.List;

/**
 * The study tab's plans and modules.
 */
public class VariablesBean extends BaseBean {
    /**
     * Neither list has an initializer or a setter in this class, so either one can be null; check
     * before looping.
     */
    private List<StudyPlanListBean> studyPlanList;
    private List<VariableListBean> variableList;

    public List<StudyPlanListBean> getStudyPlanList() {
        return studyPlanList;
    }

    public List<VariableListBean> getVariableList() {
        return variableList;
    }

    /**
     * A study plan.
     */
    public static class StudyPlanListBean extends BaseBean {
        private String name;
        private String coverImg;
        private String jumpUrl;
        /**
         * The status arrives both as a code and as ready-made text in statusName, stored
         * separately, and nothing here keeps the two in step.
         */
        private int status;
        private String statusName;

        public String getName() {
            return name;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public int getStatus() {
            return status;
        }

        public String getStatusName() {
            return statusName;
        }
    }

    /**
     * A module of the study tab.
     */
    public static class VariableListBean extends BaseBean {
        private String title;
        private List<ContentListBean> contentList;

        public String getTitle() {
            return title;
        }

        public List<ContentListBean> getContentList() {
            return contentList;
        }

        /**
         * An entry of a study-tab module.
         */
        public static class ContentListBean extends BaseBean {
            private String name;
            private String content;
            private String iconUrl;
            private String jumpUrl;
            private int category;

            public String getName() {
                return name;
            }

            public String getContent() {
                return content;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }

            public int getCategory() {
                return category;
            }
        }
    }
}
