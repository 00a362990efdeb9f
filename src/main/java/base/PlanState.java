package base;

/**
 * State of the two premium plans, monthly and lifetime, as billing last saw them: 0 none,
 * 1 purchased, 2 pending. One instance per process.
 */
public class PlanState {
    public static final int NONE = 0;
    public static final int PURCHASED = 1;
    public static final int PENDING = 2;

    private static final PlanState INSTANCE = new PlanState();

    private volatile int monthlyState = NONE;
    private volatile int lifetimeState = NONE;

    private PlanState() {
    }

    public static PlanState getInstance() {
        return INSTANCE;
    }

    public int getMonthlyState() {
        return monthlyState;
    }

    public void setMonthlyState(int monthlyState) {
        this.monthlyState = monthlyState;
    }

    public int getLifetimeState() {
        return lifetimeState;
    }

    public void setLifetimeState(int lifetimeState) {
        this.lifetimeState = lifetimeState;
    }
}
