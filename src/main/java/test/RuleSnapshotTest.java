/*
 * Binds the snapshot service and requests a rule snapshot using two identifiers and a boolean
 * flag, here false. The typed result is branched on the same four codes as the other snapshot
 * examples, with empty handlers, and then printed as JSON in every case. The bound instance
 * returned by bind is the one used for the call.
 */
package test;

import com.alibaba.fastjson.JSON;
import com.ixvatec.sdk.Binding;
import com.ixvatec.sdk.LocateService;
import com.ixvatec.sdk.snapshot.SnapshotService;
import com.ixvatec.sdk.snapshot.model.RuleSnapshot;
import com.ixvatec.sdk.snapshot.model.SnapshotResult;

import org.apache.commons.lang.StringUtils;

public class RuleSnapshotTest {
    public static void main(String[] args) {
        Binding binding = new Binding("http://gateway-a.example");

        SnapshotService snapshotService = LocateService.lookSnapshot(SnapshotService.class);

        snapshotService = snapshotService.bind(binding);

        // The arguments are a request id, a second hex id, and a flag set to false.
        SnapshotResult<RuleSnapshot> snapshotResult = snapshotService.ruleSnapshot("c5eedbbf-5801-4c62-9628-c02e0e5e7b2b","5c3fea974cf2487d847253183386ef2c",false);

        //结果成功，有快照。
        if (StringUtils.equals(snapshotResult.getCode(), "OK")) {
            //TODO 业务实现
        }else if (StringUtils.equals(snapshotResult.getCode(), "INVALID_PARAMETER")) {
            //TODO 参数错误
        }else if (StringUtils.equals(snapshotResult.getCode(), "MISSING_PARAMETER")) {
            //TODO 缺少参数
        }else if (StringUtils.equals(snapshotResult.getCode(), "DW_EXCEPTION")) {
            //TODO DW异常
        }
        System.out.println(JSON.toJSONString(snapshotResult));
    }
}
