/*
 * Binds the snapshot service and requests the variable snapshots for one request id. The payload
 * is a list of VariableSnapshot, each holding an id, a name and a result string. The result code
 * is branched on the same four values as the other snapshot examples, each with an empty handler,
 * and the whole result is then printed as JSON.
 */
package test;

import com.alibaba.fastjson.JSON;
import com.ixvatec.sdk.Binding;
import com.ixvatec.sdk.LocateService;
import com.ixvatec.sdk.snapshot.SnapshotService;
import com.ixvatec.sdk.snapshot.model.SnapshotResult;
import com.ixvatec.sdk.snapshot.model.VariableSnapshot;

import java.util.List;

import org.apache.commons.lang.StringUtils;

public class VariableSnapshotTest {
    public static void main(String[] args) {
        Binding binding = new Binding("http://gateway-a.example");

        SnapshotService snapshotService = LocateService.lookSnapshot(SnapshotService.class);

        snapshotService = snapshotService.bind(binding);

        // The result wraps a list, so one request yields a snapshot for every variable computed
        // for it.
        SnapshotResult<List<VariableSnapshot>> snapshotResult = snapshotService.variableSnapshot("75bc55ca-5fab-4404-96b5-6e47f957651e");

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
        // Printed whatever the code, so an unmatched or null code is still visible in the output.
        System.out.println(JSON.toJSONString(snapshotResult));
    }
}
