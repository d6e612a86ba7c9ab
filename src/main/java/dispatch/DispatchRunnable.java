/*
 * Runs one of several unrelated jobs, chosen by kind, using three untyped slots whose meaning
 * changes per case. Kind 0 passes a loaded typeface to a callback, 1 feeds a value to a Consumer,
 * 2 runs a Callable and posts its result back as a kind 1 runnable, and 3 runs the router
 * interceptor chain and waits for it. Kind 4 starts a payment intent, 5 shows a warning dialog, 6
 * steps a header fling once per animation frame, 7 updates an anchor, and any other kind applies
 * layout params. Callers must pass exactly the types each case casts to.
 */
package dispatch;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.OverScroller;

import androidx.appcompat.app.i0_2;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.util.Consumer;

import anchor.AnchorUpdater;

import app.logging.LogUtils;

import behavior.ScrollingHeaderBehavior;

import com.alibaba.android.arouter.core.InterceptorServiceImpl;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.google.android.material.appbar.AppBarLayout;

import common.AppLogger;
import common.TypefaceCallback;

import core.FragmentNavigator;
import core.InterceptorStore;

import errors.RouterException;

import interceptor.InterceptorChainCallback;

import pay.PayLauncher;

import sync.CancelableLatch;

import ui.ConfirmClickListener;
import ui.DialogKeyListener;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class DispatchRunnable implements Runnable {
  /**
   * Any value outside 0 to 7 falls through to the layout-params branch.
   */
  public final int kind;
  public final Object target;
  public final Object argument;
  public final Object extra;

  public DispatchRunnable(Object target, Object argument, Object extra, int kind) {
    this.kind = kind;
    this.target = target;
    this.argument = argument;
    this.extra = extra;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        i0_2 holder = (i0_2) argument;
        Typeface typeface = (Typeface) extra;
        // The callback is read from the holder's field a; when it is null, nothing happens.
        TypefaceCallback typefaceCallback = (TypefaceCallback) holder.a;
        if (typefaceCallback != null) {
          typefaceCallback.onTypefaceLoaded(typeface);
        }
        return;
      case 1:
        ((Consumer) argument).accept(extra);
        return;
      case 2:
        // If call throws, result stays null, so the consumer gets null on failure. The result is
        // posted to the Handler in target and consumed on that handler's thread.
        Object result = null;
        try {
          result = ((Callable) argument).call();
        } catch (Exception ignored) {
        }
        ((Handler) target).post(new DispatchRunnable(this, ((Consumer) extra), result, 1));
        return;
      case 3:
        Object callback = extra;

        InterceptorCallback interceptCallback = ((InterceptorCallback) callback);
        Object postcard = argument;
        ArrayList interceptors = InterceptorStore.interceptors;
        // Starts with one count per registered interceptor. Only the first interceptor is called
        // here, with a chain callback holding index 0, this latch and the postcard. With an empty
        // list, the count is 0, await returns at once and routing continues.
        final CountDownLatch interceptorCounter = new CancelableLatch(interceptors.size());
        try {
          boolean serviceFlag = InterceptorServiceImpl.a;
          if (interceptors.size() > 0) {
            ((IInterceptor) interceptors.get(0)).process((Postcard) postcard, new InterceptorChainCallback(0, interceptorCounter, (Postcard) postcard));
          }
          // Waits at most the postcard's timeout in seconds. If counts remain after that, the
          // chain timed out; for example, 3 interceptors with 1 still pending gives the timeout
          // error.
          interceptorCounter.await(((Postcard) postcard).getTimeout(), TimeUnit.SECONDS);
          if (interceptorCounter.getCount() > 0) {
            interceptCallback.onInterrupt(new RouterException("The interceptor processing timed out."));
          } else if (((Postcard) postcard).getTag() != null) {

            interceptCallback.onInterrupt((Throwable) ((Postcard) postcard).getTag());
          } else {
            interceptCallback.onContinue((Postcard) postcard);
          }
        } catch (Exception e) {

          // Any exception here, including an interrupted wait or a tag that is not a Throwable,
          // also ends in onInterrupt.
          interceptCallback.onInterrupt(e);
          return;
        }
        return;
      case 4:
        try {
          // Prefers the launcher's activity. Otherwise it logs and falls back to the business
          // context, and if that context is null too, the intent is not started.
          if (((PayLauncher) target).activity != null) {
            ((PayLauncher) target).activity.startActivity((Intent) argument);
          } else {
            LogUtils.info(((PayLauncher) target).bizContext, "biz", "ErrActNull2", "");
            Context context = ((PayLauncher) target).bizContext.context;
            if (context != null) {
              context.startActivity(((Intent) argument));
            }
          }
        } catch (Throwable th) {
          LogUtils.error(((PayLauncher) target).bizContext, "biz", "ErrActEx2", th);
          FragmentNavigator.handleFailure(((PayLauncher) target).activity, ((PayLauncher) target).bizContext, "startActivityEx");

          // On failure, it records "scheme_failed" and wakes a thread waiting on extra. notify
          // needs extra's monitor, which is why this block is synchronized.
          synchronized (extra) {
            try {
              ((PayLauncher) target).result = "scheme_failed";
              extra.notify();
            } catch (Throwable th2) {
              LogUtils.error(((PayLauncher) target).bizContext, "biz", "BSAResultEx", th2);
            }
          }

        }

        return;

      case 5:
        Activity activity = (Activity) argument;
        ConfirmClickListener confirmListener = new ConfirmClickListener(this);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        if (!TextUtils.isEmpty(null)) {
          builder.setPositiveButton(null, confirmListener);
        }
        // The one button shown is the negative button, wired to a ConfirmClickListener built with
        // this runnable.
        String str2 = "确定";
        if (!TextUtils.isEmpty(str2)) {
          builder.setNegativeButton(str2, confirmListener);
        }
        builder.setTitle("安全警告");
        builder.setMessage("安全连接证书校验无效，将无法保证访问数据的安全性，请安装支付宝后重试。");
        AlertDialog create = builder.create();
        // Touching outside does not dismiss the dialog, and key events go to DialogKeyListener.
        create.setCanceledOnTouchOutside(false);
        create.setOnKeyListener(new DialogKeyListener());
        // A failing show is caught and logged, so the runnable still returns normally.
        try {
          create.show();
        } catch (Throwable th3) {
          AppLogger.log("mspl", "showDialog ");
          StringWriter stringWriter = new StringWriter();
          th3.printStackTrace(new PrintWriter(stringWriter));
          stringWriter.toString();
        }
        return;


      case 6:
        View view = (View) this.extra;

        // While the scroller still computes an offset, each frame moves the header to the
        // scroller's current Y and reposts this runnable. When it stops, the behavior and view are
        // used as AppBarLayout types for the closing calls. A null view or scroller ends the loop.
        if (view != null) {
          ScrollingHeaderBehavior behavior = ((ScrollingHeaderBehavior) this.target);
          OverScroller scroller = behavior.scroller;
          if (scroller != null) {
            if (scroller.computeScrollOffset()) {
              behavior.setHeaderOffset((CoordinatorLayout) argument, view, behavior.scroller.getCurrY());
              view.postOnAnimation(this);
            } else {
              CoordinatorLayout parent = (CoordinatorLayout) argument;
              AppBarLayout.BaseBehavior baseBehavior = (AppBarLayout.BaseBehavior) behavior;
              AppBarLayout appBarLayout = (AppBarLayout) view;
              baseBehavior.A(parent, appBarLayout);
              if (appBarLayout.k) {
                appBarLayout.d(appBarLayout.e(AppBarLayout.BaseBehavior.y(parent)));
              }
            }
          }
        }

        return;

      case 7:
        ((AnchorUpdater) this.target).updateAnchor((View) argument, ((FrameLayout) this.extra));
        return;

      default:

        // Default case: argument is the View and extra the LayoutParams applied to it.
        View view2= (View) argument;
        ViewGroup.LayoutParams layoutParams= (ViewGroup.LayoutParams) this.extra;
        view2.setLayoutParams(layoutParams);
        return;

    }
  }
}
