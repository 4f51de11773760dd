package com.zenlenix.missjump;

/**
 * Pairs the loading work with a follow-up step run after it completes.
 */
public interface IAsyncCallBack
{
        /**
         * This is to do your work
         */
        public void workToDo();

        /**
         * This is run after completion of the work
         */
        public void onComplete();
}
