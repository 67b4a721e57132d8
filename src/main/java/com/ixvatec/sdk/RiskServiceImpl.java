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
        // A null knowledge throws instead of yielding an error proposal.
        if (knowledge == null) {
            throw new IllegalArgumentException("knowledge is null.");
        }
        AntCloudProdClientRequest request = new AntCloudProdClientRequest();
        request.setMethod(this.binding.getMethod());
        request.setVersion(this.binding.getVersion());
        request.setProductInstanceId(this.binding.getProduct());
        request.setReqMsgId(knowledge.getTraceId());
        // This writes into the event's own property map, so the caller's Knowledge keeps
        // event_data_type afterwards.
        knowledge.getEvent().getProperties().put("event_data_type", this.binding.getEventDataType());
        request.putParameter("event_info", JSON.toJSONString(knowledge.getEvent().getProperties()));
        request.putParameter("identify_info", JSON.toJSONString(knowledge.getIdentification().getProperties()));
        request.putParameter("sdk_version", "Java sdk 1.8.2019.1023");
        // Failures are not thrown: the consumer, if any, sees the exception first, then an error
        // proposal carries its message.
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
        // verify runs before the client is built, so a binding that fails it never gets a client
        // from this call.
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
        request.putParameter("req_info", JSON.toJSONString(profile.getReqInfo()));
        try {
            AntCloudProdClientResponse response = client.execute(request);
            return ResultBuilder.buildUp(profile, response.getData());
        } catch (Exception ex) {
            if (binding.getThrowableConsumer() != null) {
                binding.getThrowableConsumer().action(ex);
            }
            // Unlike assess, the error Result carries no message or exception.
            return ResultBuilder.error(profile);
        }
    }
}
