/*
 * Forwards each verbose, debug, info, warn, error and wtf call, with its arguments unchanged, to a
 * set of child loggers held in one volatile array, in array order. The array is replaced as a
 * whole through setLoggers. Each forwarding method reads the field once, so a concurrent
 * replacement never mixes two sets within one call.
 */
package com.vise.log.dispatch;

/**
 * {@link Logger}: 支持多种输出
 */
public class CompositeLogger extends Logger{
    /**
     * Starts empty, so until setLoggers runs every forwarded call does nothing; volatile lets an
     * array set on one thread be seen by callers on others.
     */
    private volatile Logger[] loggers = new Logger[0];

    @Override
    public void verbose(String message, Object... args) {
        // Taken once into a local so the whole loop runs over one array even if setLoggers swaps
        // it meanwhile.
        final Logger[] THESE_LOGGERS = loggers;
        
        for (Logger logger: THESE_LOGGERS) {
            logger.verbose(message, args);
        }
    }

    @Override
    public void debug(Object object) {
        final Logger[] THESE_LOGGERS = loggers;
        
        for (Logger logger: THESE_LOGGERS) {
            logger.debug(object);
        }
    }

    @Override
    public void info(String message, Object... args) {
        final Logger[] THESE_LOGGERS = loggers;
        
        for (Logger logger: THESE_LOGGERS) {
            logger.info(message, args);
        }
    }

    @Override
    public void warn(Object object) {
        final Logger[] THESE_LOGGERS = loggers;
        
        for (Logger logger: THESE_LOGGERS) {
            logger.warn(object);
        }
    }

    @Override
    public void error(String message, Object... args) {
        final Logger[] THESE_LOGGERS = loggers;
        
        for (Logger logger: THESE_LOGGERS) {
            logger.error(message, args);
        }
    }

    @Override
    public void wtf(String message, Object... args) {
        final Logger[] THESE_LOGGERS = loggers;
        
        for (Logger logger: THESE_LOGGERS) {
            logger.wtf(message, args);
        }
    }

    @Override
    public void verbose(Object object) {
        final Logger[] THESE_LOGGERS = loggers;
        
        for (Logger logger: THESE_LOGGERS) {
            logger.verbose(object);
        }
    }

    @Override
    public void debug(String message, Object... args) {
        final Logger[] THESE_LOGGERS = loggers;
        
        for (Logger logger: THESE_LOGGERS) {
            logger.debug(message, args);
        }
    }

    @Override
    public void info(Object object) {
        final Logger[] THESE_LOGGERS = loggers;
        
        for (Logger logger: THESE_LOGGERS) {
            logger.info(object);
        }
    }

    @Override
    public void warn(String message, Object... args) {
        final Logger[] THESE_LOGGERS = loggers;
        
        for (Logger logger: THESE_LOGGERS) {
            logger.warn(message, args);
        }
    }

    @Override
    public void error(Object object) {
        final Logger[] THESE_LOGGERS = loggers;
        
        for (Logger logger: THESE_LOGGERS) {
            logger.error(object);
        }
    }

    @Override
    public void wtf(Object object) {
        final Logger[] THESE_LOGGERS = loggers;
        
        for (Logger logger: THESE_LOGGERS) {
            logger.wtf(object);
        }
    }

    @Override
    public void verbose(String msg) {
        final Logger[] THESE_LOGGERS = loggers;
        
        for (Logger logger: THESE_LOGGERS) {
            logger.verbose(msg);
        }
    }

    @Override
    public void debug(String msg) {
        final Logger[] THESE_LOGGERS = loggers;
        
        for (Logger logger: THESE_LOGGERS) {
            logger.debug(msg);
        }
    }

    @Override
    protected void log(int priority, String tag, String message) {
        // Children do the writing through the forwarded methods; a call that reaches log on the
        // composite itself fails with AssertionError.
        throw new AssertionError("Missing override for log method.");
    }

    /**
     * Returns the held array itself, so writing its elements changes which loggers receive calls.
     */
    public Logger[] getLoggers() {
        return loggers;
    }

    /**
     * Keeps the caller's array by reference; a null array makes each later forwarding call throw
     * NullPointerException when its loop starts, and a null element throws when it is reached.
     */
    public void setLoggers(Logger[] loggers) {
        this.loggers = loggers;
    }
}
