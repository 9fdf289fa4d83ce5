/*
 * Executor that runs submitted commands one at a time on a delegate executor. execute wraps each
 * command in a type-specific runnable, queues it, and starts the queue when nothing is active. a()
 * polls the next entry into active and hands it to the delegate, or leaves active null when the
 * queue is empty. The constructor overload sets type: 2 for a plain Executor, 1 for an
 * ExecutorService, 0 for a BackgroundExecutor.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class SerialExecutor implements Executor {

	public final int type;
	/**
	 * Null means idle; execute starts the queue only in that state.
	 */
	public Runnable active;
	public final Executor delegate;
	public final Object lock;
	public final ArrayDeque tasks;

	public final void a() {
		switch (this.type) {
			default: {
				synchronized (this.lock) {
					// Polling an empty ArrayDeque returns null, which both clears active and skips
					// submission.
					Runnable runnable = (Runnable) this.tasks.poll();
					this.active = runnable;
					if (runnable != null) {
						this.delegate.execute(runnable);
					}
				}
				return;
			}
			case 0: {
				synchronized (this.lock) {
					Runnable runnable2 = (Runnable) this.tasks.poll();
					this.active = runnable2;
					if (runnable2 != null) {
						((BackgroundExecutor) this.delegate).execute(runnable2);
					}
				}
				return;
			}
			case 1: {
				// Unlike the other branches, type 1 takes no lock inside a().
				Runnable runnable3 = (Runnable) this.tasks.poll();
				this.active = runnable3;
				if (runnable3 != null) {
					((ExecutorService) this.delegate).execute(runnable3);
					return;
				}
				return;
			}
		}
	}

	@Override
	public final void execute(Runnable command) {
		int type = this.type;
		ArrayDeque<Object> off = tasks;
		Object lock = this.lock;

		switch (type) {
			default: {
				// getClass() rejects a null command with NullPointerException before anything is
				// queued.
				command.getClass();
				synchronized (this.lock) {
					this.tasks.offer(new ListSubmitter(command, 10, this));
					if (this.active == null) {
						a();
					}
				}
				return;
			}
			case 0: {
				synchronized (lock) {
					off.add(new ArticleReadTask(this, 11, command));
					if (this.active == null) {
						a();
					}
				}
				return;
			}
			case 1: {
				synchronized (lock) {
					off.add(new AnimationRunnable(this, 13, command));
					if (this.active == null) {
						a();
					}
				}
				return;
			}
		}
	}

	public SerialExecutor(Executor executor) {
		this.type = 2;
		// A null executor is rejected here with NullPointerException.
		executor.getClass();
		this.delegate = executor;
		this.tasks = new ArrayDeque();
		this.lock = new Object();
	}

	public SerialExecutor(ExecutorService executorService) {
		this.type = 1;
		this.delegate = executorService;
		this.tasks = new ArrayDeque();
		this.lock = new Object();
	}

	public SerialExecutor(BackgroundExecutor executor) {
		this.type = 0;
		this.lock = new Object();
		this.tasks = new ArrayDeque();
		this.delegate = executor;
	}
}
