/*
 * Holds seven Object fields whose contents depend on the constructor used. The Context constructor
 * inflates a tooltip layout and finds its message view. It also allocates a Rect and two 2-element
 * int arrays and sets up window parameters for a translucent, wrap-content sub-panel that neither
 * takes touches nor gains focus. The provider constructor stores seven providers that get
 * combines. The last constructor stores a work configuration, task executor, foreground processor,
 * database, spec and entry list, plus the application context.
 */
package unnamed;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;

import brisarix.android.rss.reader.R;

public final class TooltipProvider implements InstanceProvider {
    public final Object windowParams;
    public final Object anchorRect;
    public final Object anchorLocation;
    public final Object screenLocation;
    public final Object context;
    public final Object tooltipView;
    public final Object messageView;

    public TooltipProvider(Context context) {
        this.windowParams = new WindowManager.LayoutParams();
        this.anchorRect = new Rect();
        this.anchorLocation = new int[2];
        this.screenLocation = new int[2];
        this.context = context;
        // Inflated without a parent, so the layout root's own layout params are not applied.
        this.tooltipView = LayoutInflater.from(context).inflate(R.layout.abc_tooltip, null);
        // findViewById returns null when the layout has no view with id message.
        this.messageView = (TextView) ((View) this.tooltipView).findViewById(R.id.message);
        ((WindowManager.LayoutParams) this.windowParams).setTitle(TooltipProvider.class.getSimpleName());
        ((WindowManager.LayoutParams) this.windowParams).packageName = context.getPackageName();
        ((WindowManager.LayoutParams) this.windowParams).type = WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL;
        ((WindowManager.LayoutParams) this.windowParams).width = WindowManager.LayoutParams.WRAP_CONTENT;
        ((WindowManager.LayoutParams) this.windowParams).height = WindowManager.LayoutParams.WRAP_CONTENT;
        ((WindowManager.LayoutParams) this.windowParams).format = PixelFormat.TRANSLUCENT;
        ((WindowManager.LayoutParams) this.windowParams).windowAnimations = R.style.Animation_AppCompat_Tooltip;
        ((WindowManager.LayoutParams) this.windowParams).flags = WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
    }

    @Override
    public Object get() {
        // Each call builds a new SuspendOwner from seven providers in a fixed pairing: context,
        // tooltipView, messageView, windowParams, anchorRect, anchorLocation and screenLocation
        // feed the event store, backend, queue, scheduler, executor, guard and clock. Only the
        // seven-provider constructor fills these fields with providers; on instances from the
        // other constructors these casts throw ClassCastException.
        return new SuspendOwner((EventStoreSource) ((InstanceProvider) this.context).get(), (BackendSource) ((InstanceProvider) this.tooltipView).get(), (QueueSource) ((InstanceProvider) this.messageView).get(), (SchedulerSource) ((InstanceProvider) this.windowParams).get(), (ExecutorSource) ((InstanceProvider) this.anchorRect).get(), (GuardSource) ((InstanceProvider) this.anchorLocation).get(), (ClockSource) ((InstanceProvider) this.screenLocation).get());
    }

    public TooltipProvider(InstanceProvider context, InstanceProvider root, InstanceProvider text, InstanceProvider layoutParams, InstanceProvider master, InstanceProvider invariants, InstanceProvider draggedView) {
        this.context = context;
        this.tooltipView = root;
        this.messageView = text;
        this.windowParams = layoutParams;
        this.anchorRect = master;
        this.anchorLocation = invariants;
        this.screenLocation = draggedView;
    }

    public TooltipProvider(Context context, WorkConfiguration configuration, WorkTaskExecutor taskExecutor, ForegroundProcessorHandle foregroundProcessor, WorkDatabase workDatabase, WorkSpecEntry workSpec, ArrayList entries) {
        this.tooltipView = configuration;
        this.messageView = taskExecutor;
        this.windowParams = foregroundProcessor;
        this.anchorRect = workDatabase;
        this.anchorLocation = workSpec;
        this.screenLocation = entries;
        // Keeps the application context rather than the one passed in, so a shorter-lived context
        // such as an activity is not retained.
        Context applicationContext = context.getApplicationContext();
        this.context = applicationContext;
        new RuntimeExtrasHolder();
    }
}
