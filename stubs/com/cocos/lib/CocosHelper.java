// Stand-in for the Cocos engine's helper: the game thread is one thread of the stand-in's own.
package com.cocos.lib;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CocosHelper {

    private static final ExecutorService GAME_THREAD = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "GameThread");
        thread.setDaemon(true);
        return thread;
    });

    public static void runOnGameThread(Runnable task) {
        GAME_THREAD.execute(task);
    }
}
