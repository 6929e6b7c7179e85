/*
 * Constructed from a Worker, but the constructor body is empty and nothing is stored.
 */
package app.analytics;

import worker.Worker;

public class WorkerBootstrap {
   public WorkerBootstrap(Worker worker) {
   }
}
