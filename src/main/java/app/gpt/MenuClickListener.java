/*
 * Routes clicks on the GPT home menu rows. Actions 0 to 4 hand the view to the owner's
 * onMenuClick. Any other action checks login and pushes an InspirationFragment onto the owner
 * directly.
 */
package app.gpt;

import android.view.View;

import com.fenlador.lib.common.data.QXAccountCenter;

import app.inspiration.InspirationFragment;

/**
 * 主菜单点击监听器
 */
public final class MenuClickListener implements View.OnClickListener {

    /**
     * Only its range matters: values 0 to 4 behave the same, since onMenuClick chooses by view id.
     */
    public final int action;
    public final GptHomeFragment owner;

    /**
     * 构造函数
     * @param owner GPT主页Fragment
     * @param action 操作类型
     */
    public MenuClickListener(GptHomeFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch(this.action) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                this.owner.onMenuClick(view);
                break;
            default:
                GptHomeFragment fragment = this.owner;
                int mode = GptHomeFragment.initialMode;

                if(QXAccountCenter.requireLogin(fragment.self())) {
                    fragment.pushFragment(new InspirationFragment());
                }
                break;
        }
    }
}
