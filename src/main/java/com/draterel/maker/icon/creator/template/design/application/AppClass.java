package com.draterel.maker.icon.creator.template.design.application;

import x0.b_2;

/**
 * Application class that keeps a static reference to the running application instance.
 * The instance is null until the application has been created.
 */
public class AppClass extends b_2 {

    public static AppClass instance ;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set only after super.onCreate() returns, so anything reading instance earlier sees null.
        instance = this ;
    }
}
