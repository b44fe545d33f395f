/*
 * A node in a tree of interactive-video steps. Each node holds an id, a play URL, question and
 * answer text, two integer type codes, a jump target id and an optional list of child nodes of the
 * same class. Nothing here walks childList or resolves jumpNodeId, so the caller navigates the
 * tree. Int fields read 0 and reference fields read null until they are set.
 */
package com.calsazo.calsazo.model.bean.interactvideo;

import com.calsazo.calsazo.model.bean.BaseBean;

import java.util.List;

public class InteractVideoNode extends BaseBean{

    private int nodeId;

    private String playUrl;

    private String question;

    /**
     * 节点类型
     */
    private int nodeType;

    /**
     * 成功类型
     */
    private int succeedType;

    /**
     * Refers to another node by its nodeId value rather than by reference, so resolving it means
     * searching the tree. It also reads 0 when never set.
     */
    private int jumpNodeId;

    /**
     * Children nest recursively. The list is null when unset, so check it before iterating.
     */
    private List<InteractVideoNode> childList;

    private String indexNum;

    private String answer;

    public int getNodeId() {
        return nodeId;
    }

    public void setNodeId(int nodeId) {
        this.nodeId = nodeId;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public int getNodeType() {
        return nodeType;
    }

    public void setNodeType(int nodeType) {
        this.nodeType = nodeType;
    }

    public int getSucceedType() {
        return succeedType;
    }

    public void setSucceedType(int succeedType) {
        this.succeedType = succeedType;
    }

    public int getJumpNodeId() {
        return jumpNodeId;
    }

    public void setJumpNodeId(int jumpNodeId) {
        this.jumpNodeId = jumpNodeId;
    }

    public List<InteractVideoNode> getChildList() {
        return childList;
    }

    public void setChildList(List<InteractVideoNode> childList) {
        this.childList = childList;
    }

    public String getIndexNum() {
        return indexNum;
    }

    public void setIndexNum(String indexNum) {
        this.indexNum = indexNum;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
