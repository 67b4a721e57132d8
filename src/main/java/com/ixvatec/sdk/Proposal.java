/*
 * Result of one assessment: the gateway code and message, the security decision, verification id
 * and url, typed detail lists and the Knowledge that was sent. ProposalBuilder fills it through
 * package-private chaining setters after a successful call. On a failed call only knowledge,
 * message and ex are set, and every other field stays null.
 */
package com.ixvatec.sdk;

public class Proposal {
    /**
     * The part of the response's security_id after its last '|', or the whole value when it has
     * none.
     */
    private String id;

    private String code;

    private String message;

    private String verifyId;

    private String verifyUri;

    private Decision decision;

    private Knowledge knowledge;

    /**
     * After buildUp this and the other detail lists are non-null and empty when the response omits
     * them; they are null only on error proposals.
     */
    private Iterable<Model> models;

    private Iterable<Strategy> strategies;

    private Iterable<Scene> scenes;

    private Iterable<PropertyValidation> propertyValidations;

    private ValidateInfo validateInfo;

    /**
     * Exception from a failed call; null after a successful parse.
     */
    private Exception ex;

    private Iterable<Variable> variables;

    public Iterable<Variable> getVariables() {
        return variables;
    }

    /**
     * Public and void, unlike the package-private chaining setters, so it cannot be chained.
     */
    public void setVariables(Iterable<Variable> variables) {
        this.variables = variables;
    }

    public String getId() {

        return id;
    }

    Proposal setId(String id) {
        this.id = id;
        return this;
    }

    public String getCode() {
        return code;
    }

    Proposal setCode(String code) {
        this.code = code;
        return this;
    }

    public String getMessage() {
        return message;
    }

    Proposal setMessage(String message) {
        this.message = message;
        return this;
    }

    public String getVerifyId() {
        return verifyId;
    }

    Proposal setVerifyId(String verifyId) {
        this.verifyId = verifyId;
        return this;
    }

    public String getVerifyUri() {
        return verifyUri;
    }

    Proposal setVerifyUri(String verifyUri) {
        this.verifyUri = verifyUri;
        return this;
    }

    public Decision getDecision() {
        return decision;
    }

    Proposal setDecision(Decision decision) {
        this.decision = decision;
        return this;
    }

    public Knowledge getKnowledge() {
        return knowledge;
    }

    Proposal setKnowledge(Knowledge knowledge) {
        this.knowledge = knowledge;
        return this;
    }

    public Iterable<Model> getModels() {
        return models;
    }

    Proposal setModels(Iterable<Model> models) {
        this.models = models;
        return this;
    }

    public Iterable<Strategy> getStrategies() {
        return strategies;
    }

    Proposal setStrategies(Iterable<Strategy> strategies) {
        this.strategies = strategies;
        return this;
    }

    public ValidateInfo getValidateInfo() {
        return validateInfo;
    }

    /**
     * Public, so callers may replace it; buildUp always sets a non-null ValidateInfo.
     */
    public Proposal setValidateInfo(ValidateInfo validateInfo) {
        this.validateInfo = validateInfo;
        return this;
    }

    public Exception getEx() {
        return ex;
    }

    public void setEx(Exception ex) {
        this.ex = ex;
    }

    /**
     * Lists every field except knowledge, ex and variables, as name=value pairs joined by commas.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("id").append("=").append(id).append(",");
        sb.append("code").append("=").append(code).append(",");
        sb.append("decision").append("=").append(decision).append(",");
        sb.append("message").append("=").append(message).append(",");
        sb.append("verifyId").append("=").append(verifyId).append(",");
        sb.append("verifyUri").append("=").append(verifyUri).append(",");
        sb.append("scenes").append("=").append(scenes).append(",");
        sb.append("strategies").append("=").append(strategies).append(",");
        sb.append("models").append("=").append(models).append(",");
        sb.append("propertyValidations").append("=").append(propertyValidations).append(",");
        sb.append("validateInfo").append("=").append(validateInfo);
        return sb.toString();

    }

    public Iterable<Scene> getScenes() {
        return scenes;
    }

    public Proposal setScenes(Iterable<Scene> scenes) {
        this.scenes = scenes;
        return this;
    }

    public Iterable<PropertyValidation> getPropertyValidations() {
        return propertyValidations;
    }

    public Proposal setPropertyValidations(Iterable<PropertyValidation> propertyValidations) {
        this.propertyValidations = propertyValidations;
        return this;
    }
}
