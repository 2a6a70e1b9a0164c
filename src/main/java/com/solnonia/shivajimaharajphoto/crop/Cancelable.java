package com.solnonia.shivajimaharajphoto.crop;

import java.util.concurrent.ExecutionException;

/*
 * A task which can be asked to cancel.
 */
public interface Cancelable<T> {
   /**
    * Returns the task's result; callers must handle interruption and execution failure.
    */
   T get() throws InterruptedException, ExecutionException;

   /*
    * Wait until the task is finished.
    */
   void await() throws InterruptedException;

   /*
    * Request this task to cancel.
    */
   boolean requestCancel();
}
