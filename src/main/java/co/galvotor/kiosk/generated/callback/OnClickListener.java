/*
 * Adapts View.OnClickListener to a shared Listener: each click is forwarded with the id fixed at
 * construction, so one Listener can serve many views and tell them apart.
 */
package co.galvotor.kiosk.generated.callback;

import android.view.View;

public final class OnClickListener implements View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    // 构造函数
    public OnClickListener(Listener listener, int id) {
        mListener = listener;
        mSourceId = id;
    }

    // 实现 onClick 方法
    @Override
    public void onClick(View v) {
        // 转发给监听器, 并带上来源 id
        mListener._internalCallbackOnClick(mSourceId, v);
    }

    // 定义内部监听器接口
    public interface Listener {
        void _internalCallbackOnClick(int sourceId, View v);
    }
}
