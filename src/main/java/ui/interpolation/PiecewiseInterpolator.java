/*
 * Maps animation progress onto a curve given as evenly spaced sample values, interpolating
 * linearly between neighbouring samples and clamping input to 0 and 1.
 */
package ui.interpolation;

import android.view.animation.Interpolator;

public abstract class PiecewiseInterpolator implements Interpolator {

    public final int mode;
    public final float[] values;
    /**
     * Spacing of the samples on the 0 to 1 axis; with three values it is 0.5.
     */
    public final float step;

    public PiecewiseInterpolator(float[] values, int mode) {
        this.mode=mode;
        switch (mode) {
            case 1:
                this.values=values;
                step=1.0F/(values.length-1);
                break;
            default:
                this.values=values;
                step=1.0F/(values.length-1);
                break;

        }
    }

    @Override
    public float getInterpolation(float f) {
        switch (mode) {
            default:
                if (f>=1)
                    return 1.0f;
                if (f<=0)
                    return 0.0f;
                // With values {0, 0.5, 1} and f=0.75: ind=(int)(2*0.75)=1, th=(0.75-0.5)/0.5=0.5,
                // result 0.5+0.5*0.5=0.75.
                int ind= (int)(((float) (values.length-1))*f);
                // Keeps ind on the last segment so that ind+1 stays inside the array.
                if (ind > values.length-2)
                    ind=values.length-2;
                float th = (f-step*ind)/step;
                return values[ind]+th*(values[ind+1]-values[ind]);
            case 1:
                if (f<=0)
                    return 0.0f;
                if (f>=1)
                    return 1.0f;
                int ind_1= (int)(((float) (values.length-1))*f);
                int lastSegment= values.length-2;
                if (ind_1>lastSegment)
                    ind_1=lastSegment;
                float th_1 = (f-step*ind_1)/step;
                return values[ind_1]+th_1*(values[ind_1+1]-values[ind_1]);
        }
    }
}
