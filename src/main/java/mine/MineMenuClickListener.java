/*
 * One click listener type serves all of MineFragment's clickable views, and the action number
 * given at construction chooses the behavior. Actions 0 and 3 to 7 act here, while the rest
 * delegate to MineFragment.handleMenuClick, which decides by view id instead.
 */
package mine;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.fenlador.lib.account.ui.fragment.LoginFragment;
import com.fenlador.lib.common.data.QXAccountCenter;
import com.fenlador.uikit.controller.UIViewController;

import app.account.listener.ProfileFragment;
import app.draft.DraftListFragment;
import navigation.FragmentNavigator;
import app.logging.ListUtils;

public final class MineMenuClickListener implements View.OnClickListener {
   public final int action;
   public final MineFragment fragment;

   public MineMenuClickListener(MineFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View v) {
      switch (this.action) {
         // A header tap opens the profile when logged in and the login dialog otherwise, which is
         // the same check as ensureLoggedIn written out inline.
         case 0:
            // Later cases reuse this local, which is in scope for the whole switch block, and
            // assign it before each use.
            MineFragment fragment = this.fragment;
            if (QXAccountCenter.isLogin()) {
               ((UIViewController) fragment.self()).requireNavigationFragment().pushFragment(new ProfileFragment());
            } else {
               new LoginFragment().showDialog(((Fragment) fragment.self()).getChildFragmentManager());
            }
            break;
         case 1:
            MineFragment.handleMenuClick(this.fragment, v);
            break;
         case 2:
            MineFragment.handleMenuClick(this.fragment, v);
            break;
         // Records, drafts and works each require login first; when signed out, they show only the
         // login dialog.
         case 3:
            fragment = this.fragment;
            if (fragment.ensureLoggedIn()) {
               ListUtils.openRecordList(((UIViewController) fragment.self()));
            }
            break;
         case 4:
            fragment = this.fragment;
            if (fragment.ensureLoggedIn()) {
               UIViewController uiViewController = (UIViewController) fragment.self();
               // A second login check runs through QXAccountCenter.requireLogin, and the draft
               // list opens only when both checks pass.
               if (QXAccountCenter.requireLogin(uiViewController)) {
                  uiViewController.requireNavigationFragment().pushFragment(new DraftListFragment());
               }
            }
            break;
         case 5:
            fragment = this.fragment;
            if (fragment.ensureLoggedIn()) {
               ListUtils.openWorkList(((UIViewController) fragment.self()), null);
            }
            break;
         // Invite opens a web page without any login check.
         case 6:
            FragmentNavigator.openWebPage((UIViewController) this.fragment.self(), "https://m.invite-site.example/native/invite/inviter");
            break;
         // The VIP card's next button opens the VIP center when logged in and the login dialog
         // otherwise.
         case 7:
            fragment = this.fragment;
            if (QXAccountCenter.isLogin()) {
               ListUtils.openVipCenter(((UIViewController) fragment.self()));
            } else {
               new LoginFragment().showDialog(((Fragment) fragment.self()).getChildFragmentManager());
            }
            break;
         case 8:
            MineFragment.handleMenuClick(this.fragment, v);
            break;
         case 9:
            MineFragment.handleMenuClick(this.fragment, v);
            break;
         case 10:
            MineFragment.handleMenuClick(this.fragment, v);
            break;
         case 11:
            MineFragment.handleMenuClick(this.fragment, v);
            break;
         case 12:
            MineFragment.handleMenuClick(this.fragment, v);
            break;
         case 13:
            MineFragment.handleMenuClick(this.fragment, v);
            break;
         // Action 14, the about cell, and any other value land here; handleMenuClick ignores ids
         // it has no case for.
         default:
            MineFragment.handleMenuClick(this.fragment, v);
            break;
      }
   }
}
