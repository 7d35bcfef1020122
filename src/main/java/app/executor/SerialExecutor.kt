package app.executor

import app.dispatch2.TaskRunnable
import app.tasks.SerialTask
import app.threading.WorkerExecutor
import app.work.QueuedRunnable
import java.util.ArrayDeque
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService

/**
 * `SerialExecutor` là một class triển khai `Executor` để đưa các tác vụ (`Runnable`) vào hàng đợi
 * và chuyển chúng lần lượt, theo thứ tự FIFO (First-In, First-Out), cho `executor` được truyền vào.
 *
 * **Cách hoạt động:**
 * 1.  Khi có một tác vụ mới được yêu cầu, nó được bọc lại và đẩy vào hàng đợi (`mTasks`).
 * 2.  Nếu không có tác vụ nào đang được thực thi (`mActive == null`), hàm `scheduleNext()` được gọi
 *     để lấy tác vụ tiếp theo từ hàng đợi và thực thi nó.
 *
 * **Ba chế độ hoạt động** (theo constructor được dùng):
 * - `0`: `SerialExecutor(Executor)`
 * - `1`: `SerialExecutor(WorkerExecutor)`
 * - `2`: `SerialExecutor(ExecutorService)`, `scheduleNext()` không tự khóa `mLocks`.
 */
class SerialExecutor : Executor {
    val mode: Int
    val executor: Executor?

    // Hàng đợi các tác vụ đang chờ thực thi
    val mTasks = ArrayDeque<Runnable?>()

    // Tác vụ đang được thực thi. Nếu null, nghĩa là không có gì để làm.
    var mActive: Runnable? = null
    val mLocks = Any() // Dùng để đồng bộ hóa truy cập vào mTasks và mActive

    // Constructor chính, nhận một Executor bất kỳ để chạy
    constructor(executor: Executor) {
        mode = 0
        this.executor = executor
    }

    // Constructor khi sử dụng một ThreadPool cụ thể
    constructor(executor: ExecutorService?) {
        mode = 2
        this.executor = executor
    }

    // Constructor khi sử dụng một WorkerExecutor
    constructor(executor: WorkerExecutor?) {
        mode = 1
        this.executor = executor
    }

    /**
     * Đẩy tác vụ mới vào hàng đợi và khởi chạy nếu không có tác vụ nào đang hoạt động.
     */
    override fun execute(runnable: Runnable) {
        // Each mode wraps the runnable in a different task type, and that wrapper is what gets
        // queued and later run instead of the raw runnable.
        when (mode) {
            0 -> synchronized(mLocks) {
                mTasks.offer(TaskRunnable(8, runnable, this))
                // A new chain starts only while nothing is active. Otherwise the task just waits
                // in the queue behind the current one.
                if (mActive == null) scheduleNext()
            }

            1 -> synchronized(mLocks) {
                mTasks.add(SerialTask(0, this, runnable))
                if (mActive == null) scheduleNext()
            }

            else -> synchronized(mLocks) {
                mTasks.add(QueuedRunnable(this, false, runnable, 25))
                if (mActive == null) scheduleNext()
            }
        }
    }

    /**
     * Lấy tác vụ tiếp theo từ hàng đợi và khởi chạy nó trên `executor`.
     */
    fun scheduleNext() {
        when (mode) {
            // This re-enters mLocks when called from execute, which works because JVM monitors are
            // reentrant. On an empty queue poll returns null, which also sets mActive back to
            // null, so the next execute starts the chain again.
            0 -> synchronized(mLocks) {
                if ((mTasks.poll().also {
                        mActive = it
                    }) != null) {
                    executor!!.execute(mActive)
                }
            }

            1 -> synchronized(mLocks) {
                if ((mTasks.poll().also { mActive = it }) != null) {
                    executor!!.execute(mActive)
                }
            }

            else -> if ((mTasks.poll().also { mActive = it }) != null) {
                executor!!.execute(mActive)
            }
        }
    }
}
