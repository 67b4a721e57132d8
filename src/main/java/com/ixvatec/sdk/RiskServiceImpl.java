/*
 * Risk service backed by the gateway client. bind must run first: it stores the Binding, has it
 * verify itself and builds the client from its access key, secret and endpoint, and assess and
 * query both read that binding and client. Each call builds a request from the binding's method,
 * version and product, uses the caller object's trace id as the message id, executes it and hands
 * the response data to the matching builder. Exceptions from execution or parsing go to the
 * binding's throwable consumer when one is set and become an error result instead of being thrown.
 */
package com.ixvatec.sdk;

import cn.com.antcloud.api.product.AntCloudProdClient;
import cn.com.antcloud.api.product.AntCloudProdClientRequest;
import cn.com.antcloud.api.product.AntCloudProdClientResponse;

import com.alibaba.fastjson.JSON;

class RiskServiceImpl implements RiskService {

    private Binding binding;

    private AntCloudProdClient client;

    @Override
    public Proposal assess(Knowledge knowledge) {
        // Checked before the try, so a null argument is thrown to the caller, not turned into an
        // error proposal.
        if (knowledge == null) {
            throw new IllegalArgumentException("knowledge is null.");
        }
        AntCloudProdClientRequest request = new AntCloudProdClientRequest();
        request.setMethod(this.binding.getMethod());
        request.setVersion(this.binding.getVersion());
        request.setProductInstanceId(this.binding.getProduct());
        request.setReqMsgId(knowledge.getTraceId());
        // Adds the binding's event data type under EVENT_DATA_TYPE before the event properties are
        // serialized.
        knowledge.getEvent().getProperties().put(Constants.EVENT_DATA_TYPE, this.binding.getEventDataType());
        // Event and identification properties each travel as one JSON string parameter.
        request.putParameter(Constants.EVENT_INFO, JSON.toJSONString(knowledge.getEvent().getProperties()));
        request.putParameter(Constants.IDENTIFY_INFO, JSON.toJSONString(knowledge.getIdentification().getProperties()));
        request.putParameter(Constants.SDK_VERSION_KEY, Constants.SDK_VERSION_VALUE);
        try {
            AntCloudProdClientResponse response = client.execute(request);
            return ProposalBuilder.buildUp(knowledge, response.getData());
        } catch (Exception ex) {
            if (binding.getThrowableConsumer() != null) {
                binding.getThrowableConsumer().action(ex);
            }

            Proposal proposal = ProposalBuilder.error(knowledge);
            proposal.setMessage(ex.getMessage());
            proposal.setEx(ex);
            return proposal;
        }
    }

    @Override
    public RiskService bind(Binding binding) {
        this.binding = binding;
        // Verification runs before the client is built, so a binding that fails it leaves no new
        // client.
        this.binding.verify();
        client = AntCloudProdClient.newBuilder().
                setAccess(binding.getAccess(), binding.getSecret()).
                setEndpoint(binding.getEndpoint()).build();
        return this;
    }

    @Override
    public Result query(Profile profile) {
        if (null == profile) {
            throw new IllegalArgumentException("queryKnowledge is null.");
        }
        AntCloudProdClientRequest request = new AntCloudProdClientRequest();
        request.setMethod(this.binding.getMethod());
        request.setVersion(this.binding.getVersion());
        request.setProductInstanceId(this.binding.getProduct());
        request.setReqMsgId(profile.getTraceId());
        request.putParameter(Constants.REQ_INFO, JSON.toJSONString(profile.getReqInfo()));
        try {
            AntCloudProdClientResponse response = client.execute(request);
            return ResultBuilder.buildUp(profile, response.getData());
        } catch (Exception ex) {
            if (binding.getThrowableConsumer() != null) {
                binding.getThrowableConsumer().action(ex);
            }
            // Unlike assess, the error Result carries neither a message nor the exception.
            return ResultBuilder.error(profile);
        }
    }
}
