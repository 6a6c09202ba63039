/*
 * Background thread that drains a shared queue of LogEvent objects into a Logan instance. WRITE
 * events become logan_write calls, FLUSH events call logan_flush, and SEND events hand a log file
 * to a SendTask on a single-thread executor. run() polls eventQueue under waitLock and waits when
 * it is empty, so producers call wakeUp() after enqueueing. Logan is set up on the first accepted
 * event. A cleanup pass, at most daily, also calls logan_open, and free space is rechecked at most
 * once a minute. state and queueLock keep a second SEND from starting while one is marked in
 * progress.
 */
package org.sg.support;

import android.os.StatFs;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * @Description： 日志写入线程
 */
public final class LogWriterThread extends Thread {
    /**
     * waitLock guards the handshake between wakeUp and run. waiting is false only while run is
     * blocked in waitLock.wait().
     */
    public final Object waitLock = new Object();
    public volatile boolean waiting;
    public final String encryptKey;
    public final String encryptIv;
    /**
     * queueLock makes the state check and the choice between queueing and processSend one atomic
     * step.
     */
    public final Object queueLock = new Object();
    public com.dianping.logan.Xiwyalylhylv logan;
    public File cacheDir;

    /**
     * Set from TimeProvider.getCurrentTime() but compared with System.currentTimeMillis(). Its
     * start value of 0 makes the first WRITE run cleanup and logan_open.
     */
    public long lastCleanTime;

    /**
     * Millis of the last StatFs check. It starts at 0, so the first WRITE always measures free
     * space.
     */
    public long lastSpaceCheck;

    /**
     * False until the first space check, and writes are skipped while it is false.
     */
    public boolean hasFreeSpace;

    public ExecutorService executor;
    public volatile boolean running = true;
    /**
     * SEND events that arrived while state was 10001, held here instead of being started.
     */
    public final ConcurrentLinkedQueue<LogEvent> pendingEvents = new ConcurrentLinkedQueue<>();

    public final ConcurrentLinkedQueue eventQueue;
    public final String appId;
    public final String logDirPath;
    public final long retentionMillis;
    public final long maxFileSize;
    public final long minFreeBytes;
    /**
     * Set to 10001 by processSend just before a SendTask is executed.
     */
    public int state;

    public LogWriterThread(final ConcurrentLinkedQueue eventQueue, final String appId, final String logDirPath, final long retentionMillis, final long maxFileSize, final long minFreeBytes, final String encryptKey, final String encryptIv) {
        this.eventQueue = eventQueue;
        this.appId = appId;
        this.logDirPath = logDirPath;
        this.retentionMillis = retentionMillis;
        this.maxFileSize = maxFileSize;
        this.minFreeBytes = minFreeBytes;
        this.encryptKey = encryptKey;
        this.encryptIv = encryptIv;
    }

    /**
     * 唤醒线程
     */
    public final void wakeUp() {
        synchronized (waitLock) {
            if (!waiting) {
                waitLock.notify();
            }
        }
    }

    /**
     * Resolves the file named by triple.third under logDirPath into triple.second, then runs the
     * SendTask held in triple.first.
     */
    public final void processSend(final ObjectTriple triple) {
        if (TextUtils.isEmpty(logDirPath) || triple == null || triple.first == null) {
            return;
        }
        final String fileName = (String) triple.third;
        if (TextUtils.isEmpty(logDirPath)) {
            triple.second = "";
            return;
        }
        File file = new File(logDirPath + File.separator + fileName);
        // A missing file, or a directory with that name, leaves triple.second empty, and no task
        // is started.
        if (!file.exists() || !file.isFile()) {
            triple.second = "";
            return;
        }

        String filePath = logDirPath + File.separator + (String) triple.third;
        // A name equal to the current TimeProvider value uses the same naming as logan_open. That
        // file is flushed and copied to "<name>.copy", and the copy's path is sent instead. For
        // example, if the value is 1700, "1700" becomes "1700.copy".
        if (((String) triple.third).equals(String.valueOf(TimeProvider.getCurrentTime()))) {
            if (logan != null) logan.logan_flush();
            String copyFilePath = new StringBuilder().append(logDirPath).append(File.separator).append((String) triple.third).append(".copy").toString();
            FileInputStream fis = null;
            FileOutputStream fos = null;
            try {
                fis = new FileInputStream(new File(filePath));
                fos = new FileOutputStream(new File(copyFilePath));
                byte[] buffer = new byte[1024];
                int len;
                // read returns -1 at end of stream. If opening or copying throws, the method
                // returns before setting triple.second or starting the task.
                while ((len = fis.read(buffer)) >= 0) {
                    fos.write(buffer, 0, len);
                    fos.flush();
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return;
            } catch (IOException e) {
                e.printStackTrace();
                return;
            } finally {
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            triple.second = copyFilePath;
        } else {
            triple.second = filePath;
        }

        SendTask task = (SendTask) triple.first;
        // The task receives the triple and a SendCallback bound to this thread before it is
        // executed.
        task.triple = triple;

        task.callback = new SendCallback(this);

        // state is set before execute, so SEND events handled in the meantime are parked in
        // pendingEvents.
        state = 10001;
        if (executor == null) {
            // Created on first use, so all sends run one at a time on one worker, off this thread.
            executor = Executors.newSingleThreadExecutor(new LogThreadFactory());
        }
        executor.execute((SendTask) triple.first);
    }

    @Override
    public void run() {
        super.run();
        // Each pass holds waitLock while polling and handling one event. wakeUp callers block
        // until the loop waits, which releases the lock, or finishes the event. An interrupt is
        // printed and the loop carries on until running is false.
        while (running) {
            synchronized (waitLock) {
                waiting = true;
                try {
                    LogEvent event = (LogEvent) eventQueue.poll();
                    if (event == null) {
                        waiting = false;
                        waitLock.wait();
                        waiting = true;
                    } else {
                        handleEvent(event);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    waiting = false;
                }
            }
        }
    }

    public final void handleEvent(final LogEvent event) {
        if (event.type == null) return;
        // triple is assigned inside the filter. A SEND passes only with a non-null triple and
        // triple.first, a WRITE only with logData and a non-empty tag, and FLUSH always passes.
        final ObjectTriple triple;
        // 只处理有效的发送、写入和刷新事件
        if ((event.type != EventType.SEND || (triple = event.triple) == null || triple.first == null)
                && (event.type != EventType.WRITE || event.logData == null || TextUtils.isEmpty(event.logData.tag))
                && event.type != EventType.FLUSH) {
            return;
        }
        // Logan is initialised on this thread at the first accepted event. The static vkhivoihzizh
        // instance is created once under the class lock and then reused.
        if (logan == null) {
            if (com.dianping.logan.Xiwyalylhylv.vkhivoihzizh == null) {
                synchronized (com.dianping.logan.Xiwyalylhylv.class) {
                    com.dianping.logan.Xiwyalylhylv.vkhivoihzizh = new com.dianping.logan.Xiwyalylhylv();
                }
            }
            logan = com.dianping.logan.Xiwyalylhylv.vkhivoihzizh;
            logan.setOnLoganProtocolStatus(new LoganStatusListener());
            // maxFileSize must fit in an int, since it is cast before being passed to logan_init.
            logan.logan_init(appId, logDirPath, (int) maxFileSize, encryptKey, encryptIv);
            logan.logan_debug(LoganConfig.debug);
        }
        if (event.type == EventType.WRITE) {
            final LogData data = event.logData;
            final String path = logDirPath;
            if (cacheDir == null) {
                cacheDir = new File(path);
            }
            long currentTime = System.currentTimeMillis();
            // Cleanup runs when lastCleanTime is ahead of the clock or at least 86400000 ms (one
            // day) behind it. For example, 0 on the first write always qualifies.
            if (lastCleanTime >= currentTime || lastCleanTime + 86400000L <= currentTime) {
                long time = TimeProvider.getCurrentTime();
                // Example: time 1000000 with retentionMillis 300000 gives expire 700000.
                long expire = time - retentionMillis;
                File parent = new File(path);
                if (parent.isDirectory()) {
                    String[] items = parent.list();
                    if (items != null) {
                        for (String item : items) {
                            try {
                                if (!TextUtils.isEmpty(item)) {
                                    String[] fileNameBlocks = item.split("\\.");
                                    // A name is split at dots and deleted only if it has no dot
                                    // and its number is at most expire. With expire 700000,
                                    // "600000" is deleted while "600000.copy" and "800000" are
                                    // kept. Non-numeric names throw NumberFormatException, which
                                    // is caught for that entry only.
                                    if (fileNameBlocks.length > 0 && Long.valueOf(fileNameBlocks[0]) <= expire) {
                                        if (fileNameBlocks.length == 1) {
                                            File target = new File(path, item);
                                            target.delete();
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                lastCleanTime = time;
                // Opens the file named by the new TimeProvider value, so a new name is opened only
                // on a cleanup pass.
                logan.logan_open(String.valueOf(time));
            }
            // Free space is measured again only after more than 60000 ms since the last check.
            if (System.currentTimeMillis() - lastSpaceCheck > 60000) {
                try {
                    StatFs statFs = new StatFs(path);
                    long blockSize = statFs.getBlockSize();
                    long availableBlocks = statFs.getAvailableBlocks();
                    // Example: 1000 available blocks of 4096 bytes give 4096000, which is above a
                    // minFreeBytes of 1000000, so writes go ahead. StatFs rejecting the path
                    // counts as no space.
                    long available = availableBlocks * blockSize;
                    hasFreeSpace = available > minFreeBytes;
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                    hasFreeSpace = false;
                }
                lastSpaceCheck = System.currentTimeMillis();
            }
            // Without enough space the entry is dropped, not queued.
            if (hasFreeSpace) {
                logan.logan_write(data.flag, data.tag, data.level, data.timeMillis, data.message, data.threadName);
            }
        } else if (event.type == EventType.SEND && ((SendTask) event.triple.first) != null) {
            // Under queueLock, a SEND arriving while state is 10001 waits in pendingEvents, and
            // otherwise it starts at once through processSend.
            synchronized (queueLock) {
                if (state == 10001) {
                    pendingEvents.add(event);
                } else {
                    processSend(event.triple);
                }
            }
        } else if (event.type == EventType.FLUSH) {
            if (logan != null) logan.logan_flush();
        }
    }
}
