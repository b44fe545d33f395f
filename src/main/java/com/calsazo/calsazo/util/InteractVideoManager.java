/*
 * Holds one tree of interactive-video nodes in a lazily created singleton and tracks which node is
 * current. setData2 indexes every node of the tree by node id in nodeMap and makes the root
 * current. selectNode and resolveNode then move the current node by id; resolveNode keeps
 * following jump nodes until it reaches a node that is not a jump. The remaining getters read the
 * current node's question, children, play URL and ending state, so setData2 must run before them,
 * and again after clear().
 */
package com.calsazo.calsazo.util;

import com.calsazo.calsazo.model.bean.interactvideo.InteractVideoNode;

import java.util.HashMap;
import java.util.Map;

public class InteractVideoManager {
    /**
     * The holder class is initialised on the first getInstance() call, which is when the single
     * instance is created.
     */
    private static class InteractVideoManagerHolder{
        private static InteractVideoManager INSTANCE = new InteractVideoManager();
    }

    public static InteractVideoManager getInstance(){
        return InteractVideoManagerHolder.INSTANCE;
    }

    /**
     * 包含所有节点的树对象
     */
    private InteractVideoNode currentQuestionNode;

    /**
     * 树对象的当前节点，当前整棵树的目前状态
     */
    private InteractVideoNode currentNode;

    /**
     * Type codes compared with the node's getNodeType() and getSucceedType(); this class checks
     * only NODE_TYPE_JUMP, NODE_TYPE_VIDEO and SUCCEED_TYPE_END.
     */
    public final int NODE_TYPE_VIDEO = 1;
    public final int NODE_TYPE_JUMP = 2;
    public final int SUCCEED_TYPE_NEXT = 1;
    public final int SUCCEED_TYPE_JUMP = 2;
    public final int SUCCEED_TYPE_END = 3;

    /**
     * 当前播放的索引位置
     */
    private int index = -1;

    // 所有的的节点
    private Map<Integer,InteractVideoNode> nodeMap = new HashMap<>();


    private InteractVideoManager(){
    }

    /**
     * 设置数据，用于初始化（还可以重用）
     */
    public void setData2(InteractVideoNode treeNode,int index){
        if(treeNode == null){
            throw new NullPointerException("setData(InteractVideoNode) must be not null");
        }
        // A fresh map drops the nodes of any earlier tree, so the same instance can be reused for
        // another video.
        nodeMap = new HashMap<>();
        this.index = index;
        currentQuestionNode = treeNode;
        currentNode = treeNode;
        registerNode(treeNode);
    }

    /**
     * 清除数据，用于释放
     */
    public void clear(){
        nodeMap = null;
        currentQuestionNode = null;
        currentNode = null;
    }

    /**
     * 重新回到根节点，用于再来一次
     * @return 问题节点
     */
    public InteractVideoNode resetToRoot(){
        // Only the current pointer moves; nodeMap keeps the whole tree.
        currentNode = currentQuestionNode;
        return currentNode;
    }

    /**
     * 获取当前节点
     * @return 当前节点
     */
    public InteractVideoNode getCurrentNode(){
        return currentNode;
    }

    public String getCurrentPlayUrl(){
        return currentNode.getPlayUrl();
    }

    /**
     * 选择节点
     */
    public InteractVideoNode selectNode(int nodeId){
        // An unknown id returns null and leaves the current node unchanged.
        if(nodeMap.get(nodeId) == null){
            return null;
        }
        currentNode = nodeMap.get(nodeId);
        return currentNode;
    }

    /**
     * 跳转节点
     * @return 返回跳转后的节点
     */
    public InteractVideoNode resolveNode(int nodeId){
        if(nodeMap.get(nodeId) == null){
            return null;
        }
        currentNode = nodeMap.get(nodeId);
        // This recurses through chains of jump nodes. If node 5 jumps to node 8 and 8 is a video
        // node, resolveNode(5) makes 8 current and returns it. If a jump target is unknown, the
        // call returns null and the current node stays on the last jump node reached.
        if(currentNode.getNodeType() == NODE_TYPE_JUMP){
            return resolveNode(currentNode.getJumpNodeId());
        }else{
            return currentNode;
        }
    }

    /**
     * 获取当前问题
     * @return 当前问题，当前节点为分支节点时存在
     */
    public String getCurrentQuestion(){
            return currentNode.getQuestion();
    }

    /**
     * 根据索引查看下一节点的答案
     * @return 答案
     */
    public String getChildAnswer(int index){
        // When there are no children, or the index is past the end, this returns an error text
        // instead of throwing.
        if(currentNode.getChildList() != null && currentNode.getChildList().size() != 0 && index < currentNode.getChildList().size()){
            return currentNode.getChildList().get(index).getAnswer();
        }else{
            return "answer errors , there is no child list in this Node , please check it out";
        }
    }

    /**
     * 根据索引查看下一节点的id
     * @return 节点id
     */
    public int getChildNodeId(int index){
        if(currentNode.getChildList() != null && currentNode.getChildList().size() != 0 && index < currentNode.getChildList().size()){
            return currentNode.getChildList().get(index).getNodeId();
        }else{
            // -1 means there is no such child, matching the checks in getChildAnswer.
            return -1;
        }
    }

    /**
     * The number of options (children) of the current node; 0 when it has none.
     */
    public int getCurrentNodeOptionCount(){
        return currentNode.getChildList() != null ? currentNode.getChildList().size() : 0;
    }

    /**
     * 是否是结尾节点
     * @return 结尾节点为true；反之，否
     */
    public boolean isEnding(){
        // Only a video node whose succeed type is SUCCEED_TYPE_END counts as an ending.
        return currentNode.getNodeType() == NODE_TYPE_VIDEO && currentNode.getSucceedType() == SUCCEED_TYPE_END;
    }

    /**
     * 获取节点个数
     */
    public int getNodeCount(){
        return nodeMap != null ? nodeMap.size() : 0;
    }

    private void registerNode(InteractVideoNode node){
        // Stops the recursion when clear() has set the map to null.
        if(nodeMap == null){
            return;
        }
        // A repeated id overwrites the earlier entry. Every child is walked and registered.
        nodeMap.put(node.getNodeId(),node);
        if(node.getChildList() != null && node.getChildList().size() != 0){
            for(int i = 0; i < node.getChildList().size(); i++){
                registerNode(node.getChildList().get(i));
            }
        }
    }

    public int getIndex(){
        // The index passed to the last setData2 call; it is -1 before the first call.
        return index;
    }
}
