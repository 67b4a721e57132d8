/*
 * Describes one condition node of a rule: the script run, the name of the condition definition,
 * the inputs given to it, the comparator, the right-hand values it compares against, and a node
 * key.
 */
package com.ixvatec.sdk.snapshot.model;

public class RuleCondition {

    /**
     * 规则执行脚本名称
     **/
    String sciptName;

    /**
     * 节点规则定义表达式名称
     **/
    String ruleConditionDefineName;

    /**
     * 节点规则定义，函数的输入参数
     **/
    Object[] executeParams;

    /**
     * 比较器次/函数名
     **/
    String comparatorName;

    /**
     * 比较器/表达式，右边的参数
     **/
    Object[] compareValues;

    String nodeKey;

    public String getSciptName() {
        return sciptName;
    }

    public void setSciptName(String sciptName) {
        this.sciptName = sciptName;
    }

    public String getRuleConditionDefineName() {
        return ruleConditionDefineName;
    }

    public void setRuleConditionDefineName(String ruleConditionDefineName) {
        this.ruleConditionDefineName = ruleConditionDefineName;
    }

    /**
     * The getter returns the stored array itself, so changes made to the returned array also
     * change this object; the same holds for compareValues.
     */
    public Object[] getExecuteParams() {
        return executeParams;
    }

    public void setExecuteParams(Object[] executeParams) {
        this.executeParams = executeParams;
    }

    public String getComparatorName() {
        return comparatorName;
    }

    public void setComparatorName(String comparatorName) {
        this.comparatorName = comparatorName;
    }

    public Object[] getCompareValues() {
        return compareValues;
    }

    public void setCompareValues(Object[] compareValues) {
        this.compareValues = compareValues;
    }

    public String getNodeKey() {
        return nodeKey;
    }

    public void setNodeKey(String nodeKey) {
        this.nodeKey = nodeKey;
    }
}
