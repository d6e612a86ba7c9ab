/*
 * Success callback for the task-detail request: it casts the reply data and, when that data
 * carries a result, copies the title and result into the fragment and fills both edit fields from
 * the parsed plain and SRT text.
 */
package app.asr.task;

import com.fenlador.lib.common.api.ApiSuccessHandler;
import com.fenlador.lib.common.model.YYResult;
import com.fenlador.lib.tools.asr.viewmodel.AsrTaskDetailData;

public final class AsrTaskDetailHandler implements ApiSuccessHandler {
    public final AsrTaskDetailFragment fragment;

    public AsrTaskDetailHandler(AsrTaskDetailFragment asrTaskDetailFragment) {
        this.fragment = asrTaskDetailFragment;
    }

    @Override
    public final void onSuccess2(YYResult yYResult) {
        AsrTaskDetailData asrTaskDetailData = (AsrTaskDetailData) yYResult.data;
        // With a null result nothing changes: the title, taskResult and both fields keep whatever
        // they held before.
        if (asrTaskDetailData.result != null) {
            String str = asrTaskDetailData.title;
            AsrTaskDetailFragment asrTaskDetailFragment = this.fragment;
            asrTaskDetailFragment.title = str;
            // The title is both kept on the fragment and shown in the navigation bar.
            asrTaskDetailFragment.setNavigationTitle(str);
            AsrTaskDetailData.TaskResultBean taskResultBean = asrTaskDetailData.result;
            asrTaskDetailFragment.taskResult = taskResultBean;
            // Each parsed text goes into its own field, so switching tabs only toggles visibility
            // and never parses again.
            String strParsePureText = taskResultBean.parsePureText();
            asrTaskDetailFragment.pureTextEdit.setText(strParsePureText);
            String strParseSrtText = taskResultBean.parseSrtText();
            asrTaskDetailFragment.srtEdit.setText(strParseSrtText);
        }
    }
}
