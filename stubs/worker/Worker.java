package worker;

/** Stand-in for the background worker that WorkerBootstrap is handed. */
public class Worker {
}
