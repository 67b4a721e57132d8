/*
 * Pairs one rule condition node with what its evaluation produced: the script's raw value, the
 * node's truth value and the expression's truth value.
 */
package com.ixvatec.sdk.snapshot.model;

public class RuleNodeAnalyzeRoute{

    /**
     * 规则执行节点
     */
    RuleCondition ruleNode;

    /**
     * 规则执行结果值
     */
    Object scriptValue;

    /**
     * 节点规则真值
     */
    Boolean nodeValue;

    /**
     * 表达式真值
     */
    Boolean dummyValue;

    public RuleCondition getRuleNode() {
        return ruleNode;
    }

    public void setRuleNode(RuleCondition ruleNode) {
        this.ruleNode = ruleNode;
    }

    public Object getScriptValue() {
        return scriptValue;
    }

    public void setScriptValue(Object scriptValue) {
        this.scriptValue = scriptValue;
    }

    /**
     * The field is a Boolean but the accessors use boolean: the setter cannot store null, and an
     * unset value reads as false through Boolean.TRUE.equals.
     */
    public boolean isNodeValue() {
        return Boolean.TRUE.equals(nodeValue);
    }

    public void setNodeValue(boolean nodeValue) {
        this.nodeValue = nodeValue;
    }

    /**
     * Follows the same null-to-false rule as isNodeValue.
     */
    public boolean isDummyValue() {
        return Boolean.TRUE.equals(dummyValue);
    }

    public void setDummyValue(boolean dummyValue) {
        this.dummyValue = dummyValue;
    }
}
