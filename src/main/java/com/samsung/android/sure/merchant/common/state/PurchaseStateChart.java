package com.samsung.android.sure.merchant.common.state;

import java.util.List;

public abstract class PurchaseStateChart
{
    List<State> chart;

    public abstract List<State> buildStateChart();

    public PurchaseStateChart()
    {
        // buildStateChart runs from the base constructor, before subclass field initializers, so
        // overrides must not depend on instance fields of the subclass.
        setChart(buildStateChart());
    }

    /**
     * Wraps a flag into a state.
     *
     * @param flag
     *         the flag
     * @return the state
     */
    public State from (FlagBasedServerStates.Flag flag)
    {
        return new State(flag);
    }

    /**
     * Gets the chart.
     *
     * @return the chart
     */
    public List<State> getChart()
    {
        return chart;
    }

    /**
     * Sets the chart.
     *
     * @param chart
     *         the new chart
     */
    public void setChart (List<State> chart)
    {
        this.chart = chart;
    }

    /**
     * Gets the last update.
     *
     * @param allFlags
     *         the all flags
     * @return the last update
     */
    public FlagBasedServerStates.Flag getLastUpdate (long allFlags)
    {
        // Scans from the newest chart entry backwards, so the latest state whose flag is set in
        // allFlags wins, even if an earlier flag is also set. Returns UNKNOWN when no chart flag
        // matches or the chart is empty.
        for (int i = chart.size() - 1; i >= 0; i--)
        {
            if (FlagBasedServerStates.checkFlag(allFlags,chart.get(i).getFlag()))
            {
                return chart.get(i).getFlag();
            }
        }
        return FlagBasedServerStates.Flag.UNKNOWN;
    }

    /** Get the server historical state that can be stored.
     *
     * @param currentLastFlag the last reached flag
     * @return the accumulated flags up to and including that flag
     */
    public long getServerState(FlagBasedServerStates.Flag currentLastFlag)
    {
        long oldState = 0;
        // The bound stops before the last chart entry, so a flag that only appears last never
        // matches and UNKNOWN's flag is returned for it.
        for(int i=0; i<(chart.size()-1);i++)
        {
            // The current flag is merged into the total before the check, so the returned value
            // includes currentLastFlag itself along with every flag before it in chart order.
            oldState = FlagBasedServerStates.updateFlag(oldState, chart.get(i).getFlag());
            // Matches when currentLastFlag's bits contain this entry's bits, so the first chart
            // entry that passes ends the scan.
            if (FlagBasedServerStates.checkFlag(currentLastFlag.getFlag(), chart.get(i).getFlag()))
            {
                return oldState;
            }
        }
        return  FlagBasedServerStates.Flag.UNKNOWN.getFlag();
    }


    public class State
    {
        FlagBasedServerStates.Flag flag;

        /**
         * Instantiates a new state.
         *
         * @param flag
         *         the flag
         */
        public State(FlagBasedServerStates.Flag flag)
        {
            this.flag = flag;
        }

        /**
         * Gets the flag.
         *
         * @return the flag
         */
        public FlagBasedServerStates.Flag getFlag()
        {
            return flag;
        }

        /**
         * Sets the flag.
         *
         * @param flag
         *         the new flag
         */
        public void setFlag(FlagBasedServerStates.Flag flag)
        {
            this.flag = flag;
        }

        @Override
        public boolean equals(Object state)
        {
            // Compares flags by identity; hashCode is not overridden, so hash-based collections do
            // not treat two equal States as the same key.
            return state instanceof State && (this.flag == ((State) state).getFlag());
        }
    }
}
