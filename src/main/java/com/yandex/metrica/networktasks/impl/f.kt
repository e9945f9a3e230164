/*
 * Runs a network task: if isRunning holds and both policies allow it, the strategy is tried host
 * after host, and each outcome is reported to the backoff policy.
 */
package com.yandex.metrica.networktasks.impl

import com.yandex.metrica.networktasks.api.ExponentialBackoffPolicy
import com.yandex.metrica.networktasks.api.IExecutionPolicy
import com.yandex.metrica.networktasks.api.NetworkTask

class f(
    private val networkTask: NetworkTask,
    private val rootThreadStateSource: c,
    private val taskPerformingStrategy: d_2
) : Runnable {

    override fun run() {
        val retryPolicy: ExponentialBackoffPolicy = networkTask.run {
            exponentialBackoffPolicy
        }
        val executionPolicy: IExecutionPolicy = networkTask.run {
            connectionExecutionPolicy
        }

        var executed = false
        if (rootThreadStateSource.isRunning && executionPolicy.canBeExecuted() && retryPolicy.canBeExecuted(
                networkTask.retryPolicyConfig
            )
        ) {
            var taskWasCreated = networkTask.onCreateNetworkTask()
            var result: Boolean? = null
            while (rootThreadStateSource.isRunning
                && taskWasCreated
                && retryPolicy.canBeExecuted(networkTask.retryPolicyConfig)
            ) {
                result = taskPerformingStrategy.a(networkTask)
                // A true result ends the loop. A false result continues it only if
                // shouldTryNextHost agrees, so false then true means two attempts.
                taskWasCreated = !result && networkTask.shouldTryNextHost()
                retryPolicy.onHostAttemptFinished(result)
            }

            // result stays null when onCreateNetworkTask returned false and no host was tried, so
            // no final report is made.
            if (result != null) {
                retryPolicy.onAllHostsAttemptsFinished(result)
            }
            executed = true
        }

        // Reached only when the first checks failed. A task that failed on every host does not get
        // this call.
        if (!executed) {
            networkTask.onShouldNotExecute()
        }
    }
}
