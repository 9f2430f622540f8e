package unnamed;

/**
 * Owner of a TimerHandler, told of each tick message on the handler's looper.
 */
interface Ticker {

    void tick();
}
