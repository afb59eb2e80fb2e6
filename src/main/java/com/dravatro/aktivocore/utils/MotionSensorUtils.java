/*
 * Turns a window of timestamped three-axis vectors into a fixed set of motion features and packs
 * them into a MotionSensorData. processData stores the vectors and derives the sampling rate. It
 * then fills instance fields in a set order: magnitude and per-axis statistics, a Hamming-windowed
 * FFT power spectrum with five log-compressed energy bands, spectral entropy, histogram and time
 * entropy, and autocorrelation periodicity. Each step reads the lists and fields written by
 * earlier ones, so all features are shared state on one instance, such as the one getInstance
 * returns. getProcessedData then replaces any NaN or infinite feature with 0. A separate static
 * helper sorts vectors and splits them into per-minute buckets.
 */
package com.dravatro.aktivocore.utils;

import com.dravatro.aktivocore.data.models.motionsensors.Complex;
import com.dravatro.aktivocore.data.models.motionsensors.MotionSensorData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.math3.stat.descriptive.rank.Percentile;
import org.jtransforms.fft.DoubleFFT_1D;

public class MotionSensorUtils {

    private static final String TAG = "MotionSensorUtils";

    public static final double GRAVITY_VALUE = 9.806613580198487;

    /**
     * Holds a copy of the vectors given to processData; each reader takes its own snapshot of it
     * before iterating and skips null entries.
     */
    private final List<VectorUnit> mVectorList = new ArrayList<>();

    /**
     * Magnitude of each non-null vector, in list order; rebuilt by calculateMagnitudeList and read
     * by every magnitude feature, the FFT and the autocorrelation.
     */
    private final List<Double> mMagnitudeList = new ArrayList<>();

    /**
     * First and last timestamps of the stored list, set in processData.
     */
    private long startTimestamp;

    private long endTimestamp;

    /**
     * Overwritten on every calculateSamplingRate call, which processData, initAndCalculateFFT and
     * autoCorrelationValues each make.
     */
    private float samplingRate;

    private double mean;

    private double standardDeviation;

    /**
     * Signed cube root of the third central moment of the magnitudes, so it carries the
     * magnitude's units.
     */
    private double mom3;

    /**
     * Fourth root of the fourth central moment of the magnitudes.
     */
    private double mom4;

    private double percentile25th;

    private double percentile50th;

    private double percentile75th;

    /**
     * Entropy of the 20-bin histogram counts of the magnitudes.
     */
    private double valueEntropy;

    /**
     * Entropy of the magnitudes themselves, each used as a weight.
     */
    private double timeEntropy;

    private double meanX;

    private double meanY;

    private double meanZ;

    private double standardDevX;

    private double standardDevY;

    private double standardDevZ;

    private double correlationCoefXY;

    private double correlationCoefYZ;

    private double correlationCoefZX;

    /**
     * Log-compressed sums of the normalized power spectrum over the five bands set in
     * getEnergyBands.
     */
    private double firstLogEnergyBand;

    private double secondLogEnergyBand;

    private double thirdLogEnergyBand;

    private double fourthLogEnergyBand;

    private double fifthLogEnergyBand;

    /**
     * Stays 0 when calculateSpectralEntropy leaves early on null, NaN or all-zero input.
     */
    private double spectralEntropy = 0;

    /**
     * Lag in seconds of the strongest autocorrelation value after the first negative one.
     */
    private double dominantPeriodicity;

    /**
     * Normalized autocorrelation at the lag stored in dominantPeriodicity.
     */
    private double normalizedAutoCorelation;

    /**
     * Shared instance, created lazily by getInstance.
     */
    static MotionSensorUtils vectorSensorUtils;

    /**
     * Centers the valid magnitudes on their mean and autocorrelates them with correlate. It keeps
     * the lags from the lag-zero peak onward, normalized so the first kept value is 1.0, and
     * stores the lag and value of the highest later peak.
     */
    private void autoCorrelationValues() {
        ArrayList<Double> centeredMagnitudes = new ArrayList<>();
        ArrayList<Double> magnitudes = new ArrayList<>(mMagnitudeList);
        long count = 0;
        double sum = 0;
        for (Double d : magnitudes) {
            if (d == null) {
                continue;
            }
            if (Double.isNaN(d)) {
                count++;
                continue;
            }
            sum += d;
        }
        // NaN magnitudes are counted so that the divisor leaves them out; null entries are only
        // skipped.
        double avg = sum / (mMagnitudeList.size() - count);
        for (Double d : magnitudes) {
            if ((d == null) || (Double.isNaN(d)))
                continue;
            centeredMagnitudes.add((d - avg));
        }

        List<Double> corr = correlate(centeredMagnitudes, centeredMagnitudes, "same");
        // correlate returns null for an empty list, which happens when no valid magnitude exists;
        // both outputs then keep their reset value of 0.
        if (corr == null) {
            return;
        }
        // An autocorrelation is largest at lag zero, so idx lands on the lag-zero sum; indexOf
        // takes the first index if the maximum repeats.
        int idx = corr.indexOf(Collections.max(corr));

        ArrayList<Double> res = new ArrayList<Double>();
        for (int i = idx; i < corr.size(); i++) {
            // Dividing by the lag-zero sum makes res start at 1.0. If every magnitude equals the
            // mean, that sum is 0, every entry becomes NaN, and getProcessedData later reports
            // both outputs as 0.
            res.add((Double) (corr.get(i) / corr.get(idx)));
        }

        ArrayList<Integer> negIdx = new ArrayList<Integer>();
        for (int i = 0; i < res.size(); i++) {
            if (res.get(i) < 0) {
                negIdx.add(Integer.valueOf(i));
            }
        }
        double T;
        // With no negative value, the last kept lag is used. Example: res = [1.0, 0.6, 0.2] gives
        // T = 2.
        if (negIdx.isEmpty()) {
            T = res.size() - 1;
        } else {
            // Zeroing everything before the first negative value removes the main lobe around lag
            // zero, so the next maximum is the first peak beyond it. Example: res = [1.0, 0.4,
            // -0.2, 0.5, 0.1] zeroes indices 0 and 1 and gives T = 3 with value 0.5.
            double n = negIdx.get(0);
            for (int i = 0; i < n; i++) {
                res.set(i, 0.0);
            }
            T = res.indexOf(Collections.max(res));

        }
        // Dividing a lag in samples by samples per second gives seconds. Example: T = 3 at 10
        // samples/s gives 0.3 s. The rate is recomputed here, which also rewrites the samplingRate
        // field.
        dominantPeriodicity = (T / calculateSamplingRate());
        normalizedAutoCorelation = res.get((int) T).doubleValue();
    }

    /**
     * Per-axis averages: each sum skips null vectors, while the divisor is the full list size.
     */
    private void calculateAxialMean() {
        double xSum = 0.0, ySum = 0.0, zSum = 0.0;

        ArrayList<VectorUnit> list = new ArrayList<>(mVectorList);

        for (VectorUnit unit : list) {
            if (unit == null) {
                continue;
            }
            xSum += unit.getX();
            ySum += unit.getY();
            zSum += unit.getZ();
        }
        meanX = xSum / mVectorList.size();
        meanY = ySum / mVectorList.size();
        meanZ = zSum / mVectorList.size();
    }

    /**
     * Population standard deviation per axis (divided by n, not n − 1), measured from the means
     * set by calculateAxialMean, which must run first.
     */
    private void calculateAxialStandardDeviation() {
        double xSum = 0.0, ySum = 0.0, zSum = 0.0;

        double xValue = 0.0, yValue = 0.0, zValue = 0.0;

        ArrayList<VectorUnit> list = new ArrayList<>(mVectorList);

        for (VectorUnit unit : list) {
            if (unit == null) {
                continue;
            }
            xValue = unit.getX() - getMeanX();
            yValue = unit.getY() - getMeanY();
            zValue = unit.getZ() - getMeanZ();
            xSum += (xValue * xValue);
            ySum += (yValue * yValue);
            zSum += (zValue * zValue);
        }
        standardDevX = Math.sqrt(xSum / mVectorList.size());
        standardDevY = Math.sqrt(ySum / mVectorList.size());
        standardDevZ = Math.sqrt(zSum / mVectorList.size());
    }

    /**
     * Pearson correlation for each axis pair, computed as sum(ab) − n·meanA·meanB over n·sdA·sdB
     * with population deviations, so the axial mean and deviation must be computed first. A
     * constant axis has sd 0, which makes the quotient NaN or infinite; getProcessedData replaces
     * that with 0.
     */
    private void calculateCorrelationCoefficient() {

        double sumXY = 0, sumYZ = 0, sumZX = 0;

        ArrayList<VectorUnit> list = new ArrayList<>(mVectorList);
        for (VectorUnit unit : list) {
            if (unit == null) {
                continue;
            }
            sumXY += (unit.getX() * unit.getY());
            sumYZ += (unit.getY() * unit.getZ());
            sumZX += (unit.getZ() * unit.getX());
        }
        correlationCoefXY = ((sumXY - (mVectorList.size() * getMeanX()) * (getMeanY())) / ((mVectorList.size() * getStandardDevX()) * (getStandardDevY())));
        correlationCoefYZ = ((sumYZ - (mVectorList.size() * getMeanY()) * (getMeanZ())) / ((mVectorList.size() * getStandardDevY()) * (getStandardDevZ())));
        correlationCoefZX = ((sumZX - (mVectorList.size() * getMeanZ()) * (getMeanX())) / ((mVectorList.size() * getStandardDevZ()) * (getStandardDevX())));
    }

    /**
     * Gives frequencies i / (n · spacing) for the first n / 2 bins (integer division), one fewer
     * than rfft returns. Example: n = 50 at 10 samples/s (spacing 0.1 s) gives 25 values stepping
     * 0.2 Hz from 0 to 4.8 Hz.
     */
    private double[] calculateFftFrequencies(int window_legth, double sampling_spacing) {
        double[] freq = new double[window_legth / 2];
        double val = 1.0 / (window_legth * sampling_spacing);
        for (int i = 0; i < freq.length; i++) {
            freq[i] = i * val;
        }
        return freq;
    }

    /**
     * Rebuilds the magnitudes from a snapshot of mVectorList while holding the magnitude list's
     * lock, skipping null vectors.
     */
    private void calculateMagnitudeList() {
        ArrayList<VectorUnit> vectUnits = new ArrayList<>(mVectorList);
        synchronized (mMagnitudeList) {
            mMagnitudeList.clear();
            for (VectorUnit unit : vectUnits) {
                if (unit == null) {
                    continue;
                }
                double magnitudeValue = getMagnitude(unit.getX(), unit.getY(), unit.getZ());
                mMagnitudeList.add(magnitudeValue);
            }
            // Magnitudes stay in time order, which the FFT and the autocorrelation rely on.
        }
    }

    /**
     * Arithmetic mean of the magnitudes; calculateStandardDeviation reads the field set here, so
     * this must run first.
     */
    private void calculateMean() {
        double sum = 0.0;
        ArrayList<Double> doubleList = new ArrayList<Double>(mMagnitudeList);
        for (Double d : doubleList) {
            if (d == null) {
                continue;
            }
            sum += d;
        }
        mean = sum / (double) doubleList.size();
    }

    /**
     * Takes the third central moment, then a sign-preserving cube root. Example: a moment of −8
     * gives mom3 = −2, while Math.pow alone returns NaN for a negative base.
     */
    private void calculateMoment3() {
        double moment = 0.0;
        double mean = getMeanMagnitude();
        double sum = 0.0;
        ArrayList<Double> valueList = new ArrayList<Double>(mMagnitudeList);
        for (Double value : valueList) {
            if (value == null) {
                continue;
            }
            final double dev = (value - mean);
            sum += (dev * dev * dev);
        }
        moment = sum / (double) valueList.size();
        mom3 = Math.signum(moment) * (Math.pow(Math.abs(moment), 0.3333333333333333));
    }

    /**
     * The fourth central moment is never negative, so no sign handling is needed before the fourth
     * root. Example: deviations of ±1 and ±3 in equal numbers give a moment of 41 and mom4 ≈ 2.53.
     */
    private void calculateMoment4() {
        double moment = 0.0;
        double mean = getMeanMagnitude();
        double sum = 0.0;
        ArrayList<Double> valueList = new ArrayList<Double>(mMagnitudeList);
        for (Double value : valueList) {
            if (value == null) {
                continue;
            }
            final double dev = (value - mean);
            sum += (dev * dev * dev * dev);
        }
        moment = sum / (double) valueList.size();
        mom4 = Math.pow(moment, 0.25);
    }

    /**
     * Quartiles of the magnitudes from the Apache Commons Math Percentile estimator with its
     * default method; evaluate takes p on a 0–100 scale.
     */
    private void calculatePercentile() {
        Percentile percentile = new Percentile();
        ArrayList<Double> pList = new ArrayList<>(mMagnitudeList);
        double[] pListDouble = new double[pList.size()];
        int index = 0;
        for (Double d : pList) {
            if (d == null) {
                continue;
            }
            pListDouble[index++] = d;
        }
        percentile25th = percentile.evaluate(pListDouble, 25.0);
        percentile50th = percentile.evaluate(pListDouble, 50.0);
        percentile75th = percentile.evaluate(pListDouble, 75.0);

    }

    // Samples per second between the first and the last vector.
    private float calculateSamplingRate() {
        // Resetting first makes every path that skips the calculation, including fewer than two
        // vectors, return 0.
        samplingRate = 0f;
        ArrayList<VectorUnit> list = new ArrayList<>(mVectorList);
        if (list.size() > 1) {
            long offset = 0;
            // A null first or last vector counts as timestamp 0 for that end.
            if (list.get(0) != null) {
                long first = list.get(0).getTimestamp();
                offset = first;
            }
            long last = 0;
            if (list.get(list.size() - 1) != null) {
                long lastVal = list.get(list.size() - 1).getTimestamp();
                last = lastVal;
            }
            // The millisecond span is cut to whole seconds by integer division. Example: 51
            // vectors spanning 5400 ms give diff = 5 and evenSampleCount = 50, so the rate is 10
            // samples/s.
            long diff = (last - offset) / 1000;
            int evenSampleCount = list.size() % 2 != 0 ? list.size() - 1 : list.size();
            try {
                // diff is checked for 0 explicitly because float division by zero gives infinity
                // instead of throwing.
                samplingRate = diff != 0 ? (float) evenSampleCount / diff : 0f;
            } catch (Exception e) {
                samplingRate = 0;
            }
        }
        return samplingRate;
    }

    /**
     * Computes the Shannon entropy (natural log) of the power spectrum. Zero bins are dropped, the
     * rest are renormalized to sum 1, and −Σ p·ln p is stored. Example: two bins of 0.5 give ln 2
     * ≈ 0.693, and one nonzero bin gives 0. Null input, any NaN or a non-positive total leaves the
     * field unchanged.
     */
    private void calculateSpectralEntropy(double[] fftValues) {
        if (fftValues == null) {
            return;
        }
        for (double d : fftValues) {
            if (Double.isNaN(d)) {
                return;
            }
        }
        double sum = 0.0;
        for (double d : fftValues) {
            sum += d;
        }
        if (sum <= 0)
            return;
        // Only positive bins are kept, since ln 0 is −∞ and 0 · ln 0 would give NaN.
        ArrayList<Integer> indices = new ArrayList<Integer>();

        for (int i = 0; i < fftValues.length; i++) {
            if (fftValues[i] > 0) {
                indices.add(i);
            }
        }

        ArrayList<Double> valz = new ArrayList<Double>();

        for (int i = 0; i < indices.size(); i++) {
            valz.add(fftValues[indices.get(i)]);
        }
        sum = 0.0;
        for (Double d : valz) {
            if (d == null) {
                continue;
            }
            sum += d;
        }
        if (sum == 0)
            return;

        ArrayList<Double> pdf = new ArrayList<Double>();

        for (Double d : valz) {
            if (d == null) {
                continue;
            }
            pdf.add(d / sum);
        }

        ArrayList<Double> pdf_log = new ArrayList<Double>();
        for (Double d : pdf) {
            if (d == null) {
                continue;
            }
            pdf_log.add(Math.log(d));
        }

        ArrayList<Double> entropy = new ArrayList<Double>();

        for (int i = 0; i < pdf.size(); i++) {
            double p = pdf.get(i);
            entropy.add((Double) (pdf_log.get(i) * p));
        }

        spectralEntropy = 0.0;
        for (Double d : entropy) {
            if (d == null) {
                continue;
            }
            spectralEntropy += d;
        }
        spectralEntropy *= -1.0;
    }

    private void calculateStandardDeviation() {
        ArrayList<Double> magnitudes = new ArrayList<Double>(mMagnitudeList);
        double sum = 0.0;
        for (Double val : magnitudes) {
            if (val == null) {
                continue;
            }
            final double diff = (val - mean);
            sum += (diff * diff);
        }
        standardDeviation = Math.sqrt((sum / (double) magnitudes.size()));
    }

    private void calculateStatisticValues() {
        calculateMagnitudeList();
        calculateMean();
        calculateStandardDeviation();
        calculateMoment3();
        calculateMoment4();
        calculatePercentile();
        calculateAxialMean();
        calculateAxialStandardDeviation();
        calculateCorrelationCoefficient();
    }

    /**
     * The histogram runs only when the magnitudes sum above 0; otherwise both entropies are set to
     * 0. A positive sum also means the list is non-empty, which findHistogram needs for
     * Collections.max and min.
     */
    private void calculateTimeAndValueEntropy() {
        double sum = 0.0;
        ArrayList<Double> valueList = new ArrayList<Double>(mMagnitudeList);
        for (Double val : valueList) {
            if (val == null) {
                continue;
            }
            sum += val;
        }
        if (sum > 0.0) {
            findHistogram();
            return;
        }
        valueEntropy = 0;
        timeEntropy = 0;

    }

    /**
     * Orders vectors by ascending timestamp; Long.compare avoids the overflow that subtracting two
     * longs could produce.
     */
    private static int compareVectorTimestamps(VectorUnit vectorUnit, VectorUnit vectorUnit2) {
        return Long.compare(vectorUnit.getTimestamp(), vectorUnit2.getTimestamp());
    }

    // Sorts the vectors by timestamp and groups them into one bucket per minute.
    public static List<List<VectorUnit>> bucketVectorsByTime(List<? extends VectorUnit> list) {
        // Sorts the caller's list in place, so it must be mutable. Each bucket ends at the time
        // DateTimeUtilities.getEndOfMinute returns for the vector that opened it, and a later
        // vector past that end starts a new bucket. No bucket is empty, and empty input gives an
        // immutable empty list.
        if (list.isEmpty()) {
            return Collections.emptyList();
        }
        Collections.sort(list, MotionSensorUtils::compareVectorTimestamps);
        List<VectorUnit> bucket = new ArrayList<VectorUnit>();
        List<List<VectorUnit>> buckets = new ArrayList<List<VectorUnit>>();
        long bucketEnd = 0;
        for (VectorUnit unit : list) {
            // A bucketEnd of 0 means no bucket is open yet; the first vector sets it.
            if (bucketEnd == 0) {
                bucketEnd = DateTimeUtilities.getEndOfMinute(new Date(unit.getTimestamp())).getTime();
            }
            // A timestamp equal to bucketEnd still belongs to the current bucket.
            if (bucketEnd - unit.getTimestamp() >= 0) {
                bucket.add(unit);
            } else {
                buckets.add(bucket);
                bucketEnd = DateTimeUtilities.getEndOfMinute(new Date(unit.getTimestamp())).getTime();
                bucket = new ArrayList<VectorUnit>();
                bucket.add(unit);
            }
        }
        // The last bucket is added after the loop, because inside the loop only a later vector
        // closes a bucket.
        buckets.add(bucket);
        return buckets;
    }

    /**
     * Full discrete correlation of length n1 + n2 − 1, followed by a slice of in1.size() − 1
     * values near the middle. A reversed copy of in2 is used. Example: 4 values give 7 sums, s = 1, and
     * indices 1 to 3 are returned. Returns null if either input is null or empty.
     */
    private static List<Double> correlate(List<Double> in1, List<Double> in2, String mode) {
        // in2 is copied before reversing so the caller's list keeps its order;
        // autoCorrelationValues passes the same list as both arguments.
        ArrayList<Double> output = new ArrayList<Double>();

        if ((in1 != null && !(in1.isEmpty())) && (in2 != null && !(in2.isEmpty()))) {
            in2 = new ArrayList<Double>(in2);
            Collections.reverse(in2);

            int len = in1.size() + in2.size() - 1;

            int start, end;

            // Each sum pairs in1[j] with the reversed in2 at i − j over the indices valid for both
            // lists. For equal lengths n, that is in2[j + n − 1 − i], so index n − 1 is lag zero.
            for (int i = 0; i < len; i++) {
                if (i < in1.size()) {
                    start = 0;
                    end = i;
                } else {
                    // Once i passes the first list's length, j starts at i − n1 + 1 and ends at n1
                    // − 1. Example: n1 = 4 and i = 5 give j from 2 to 3.
                    start = i - in1.size() + 1;
                    end = i - start;
                }
                double sum = 0;
                for (int j = start; j <= end; j++) {
                    double val1 = in1.get(j);
                    double val2 = in2.get(i - j);
                    sum += (val1 * val2);
                }
                output.add(sum);

            }
            int s = 0;

            // s positions the slice. Example: 5 values give 9 sums, s = 2, and indices 2 to 5 are
            // returned.
            if (in1.size() % 2 == 0) {
                s = (in1.size() / 2) - 1;
            } else {
                s = in1.size() / 2;
            }

            // subList returns a view backed by output, which nothing else holds after this return.
            List<Double> slicedList = output.subList(s, s + in1.size() - 1);
            return slicedList;
        } else {
            return null;
        }
    }

    /**
     * Sorts the magnitudes into 20 equal-width bins between min and max, each holding values in
     * [begin, end). The last bin's end is raised by 1 so the maximum falls inside. Example: min 9
     * and max 11 give a width of 0.1 and a last bin of about [10.9, 12.0).
     */
    private void findHistogram() {
        ArrayList<Double> data = new ArrayList<>(mMagnitudeList);

        int bins = 20;

        double max = Collections.max(data);
        double min = Collections.min(data);

        // If all magnitudes are equal, the width is 0: the first 19 bins are empty intervals and
        // the last, [min, min + 1), takes every value, so valueEntropy is 0.
        double bin_spacing = (max - min) / bins;

        double begin = min, end = min + bin_spacing;

        Map<Integer, List<Double>> binMap = new HashMap<>();

        for (int i = 0; i < bins; i++) {
            if (i == (bins - 1)) {
                end = end + 1;
            }
            List<Double> list = new ArrayList<Double>();
            for (Double val : data) {
                if (val == null) {
                    continue;
                }
                if (val >= begin && val < end) {
                    list.add(val);
                }
            }
            begin = begin + bin_spacing;
            end = end + bin_spacing;

            binMap.put(i, list);
        }

        // Bin counts serve as weights; HashMap iteration order does not matter because entropy
        // ignores order. Empty bins are removed.
        ArrayList<Double> valueProb = new ArrayList<Double>();
        for (Map.Entry<Integer, List<Double>> entry : binMap.entrySet()) {
            valueProb.add((double) entry.getValue().size());
        }
        Iterator<Double> it = valueProb.iterator();
        while (it.hasNext()) {
            if (it.next() == 0) {
                it.remove();
            }
        }
        valueEntropy = getEntropy(valueProb);

        // Each absolute magnitude is used as a weight, so a flat series of n equal values gives a
        // timeEntropy of ln n.
        ArrayList<Double> absData = new ArrayList<>();
        for (Double val : data) {
            if (val == null) {
                continue;
            }
            absData.add(Math.abs(val));
        }
        timeEntropy = getEntropy(absData);
    }

    /**
     * Assigns each frequency index to a band and sums the normalized power at those indices. The
     * first index is tested against (start, end] rather than [start, end). That index is the 0 Hz
     * bin and the first band starts at 0, so it falls in no band.
     */
    private void getEnergyBands(List<Double> frequencies, double[] fftMagnitudes) {
        /*
         * 0Hz - 0.5Hz
         * 0.5Hz - 1Hz
         * 1Hz - 3Hz
         * 3Hz - 5Hz
         * 5Hz - infinity
         */
        double[] endIntervals = new double[]{
                0, 0.5, 1, 3, 5
        };
        double startLimit = endIntervals[0], endLimit = endIntervals[1];

        Map<Integer, List<Integer>> bandMap = new HashMap<>();

        int newFirst = 1;
        // newFirst starts at 1 and is pre-incremented, so the upper ends move through 0.5, 1, 3, 5
        // and then +∞ once the array runs out; each band starts where the last one ended.
        for (int band = 0; band < 5; ++band) {

            ArrayList<Integer> vals = new ArrayList<>();
            for (int count = 0; count < frequencies.size(); ++count) {
                if (count == 0) {
                    if (frequencies.get(count) > startLimit && frequencies.get(count) <= endLimit) {
                        vals.add(count);
                    }
                } else {
                    if (frequencies.get(count) >= startLimit && frequencies.get(count) < endLimit) {
                        vals.add(count);
                    }
                }
            }
            bandMap.put(band, vals);

            startLimit = endLimit;
            if (++newFirst < endIntervals.length) {
                endLimit = endIntervals[newFirst];
            } else {
                endLimit = Double.POSITIVE_INFINITY;
            }
        }

        ArrayList<Double> energies = new ArrayList<>();
        //sum of energies for each band
        Iterator<Map.Entry<Integer, List<Integer>>> mapIterator = bandMap.entrySet().iterator();
        while (mapIterator.hasNext()) {
            Map.Entry<Integer, List<Integer>> entry = mapIterator.next();
            double energy = 0.0;
            for (int i : entry.getValue()) {
                // Indices past the power array are skipped.
                if (i < fftMagnitudes.length) {
                    energy += fftMagnitudes[i];
                }
            }
            energies.add(energy);
        }
        ArrayList<Double> logList = new ArrayList<>();
        for (Double val : energies) {
            if (val == null) {
                continue;
            }
            logList.add(logCompression(val));
        }
        // bandMap always holds keys 0 to 4 and no sum is null, so five values arrive here.
        if (logList.size() == 5) {
            firstLogEnergyBand = logList.get(0);
            secondLogEnergyBand = logList.get(1);
            thirdLogEnergyBand = logList.get(2);
            fourthLogEnergyBand = logList.get(3);
            fifthLogEnergyBand = logList.get(4);
        }
    }

    /**
     * Shannon entropy in nats of non-negative weights. It returns 0 for null, any NaN or negative
     * weight, or a non-positive total. Otherwise it keeps the positive weights, divides them by
     * their sum and returns −Σ p·ln p. Example: [2, 2] gives ln 2 ≈ 0.693 and [4, 0] gives 0.
     */
    private double getEntropy(ArrayList<Double> probabilities) {
        if (probabilities == null) {
            return 0;
        }
        double sum = 0.0;
        for (Double d : probabilities) {
            if (d == null) {
                continue;
            }
            if (Double.isNaN(d)) {
                return 0.0;
            }
            if (d < 0) {
                return 0.0;
            }
            sum += d;
        }
        if (sum <= 0)
            return 0;

        ArrayList<Integer> indices = new ArrayList<Integer>();

        for (int i = 0; i < probabilities.size(); i++) {
            if (probabilities.get(i) > 0) {
                indices.add(i);
            }
        }

        ArrayList<Double> valz = new ArrayList<Double>();

        for (int i : indices) {
            if (i < probabilities.size()) {
                valz.add(probabilities.get(i));
            }
        }
        sum = 0.0;
        for (Double d : valz) {
            if (d == null) {
                continue;
            }
            sum += d;
        }
        if (sum == 0)
            return 0;

        ArrayList<Double> pdf = new ArrayList<Double>();

        for (Double d : valz) {
            if (d == null) {
                continue;
            }
            pdf.add(d / sum);
        }

        ArrayList<Double> pdf_log = new ArrayList<Double>();
        for (Double d : pdf) {
            if (d == null) {
                continue;
            }
            pdf_log.add(Math.log(d));
        }

        ArrayList<Double> entropy = new ArrayList<Double>();

        for (int i = 0; i < pdf.size(); i++) {
            double p = pdf.get(i);
            entropy.add((Double) (pdf_log.get(i) * p));
        }

        double ent = 0.0;
        for (Double d : entropy) {
            if (d == null) {
                continue;
            }
            ent += d;
        }
        ent *= (-1);
        return ent;
    }

    /**
     * Creates the instance on first call and returns the same one afterwards, so each processData
     * call on it overwrites the previous features.
     */
    public static MotionSensorUtils getInstance() {
        if (vectorSensorUtils == null) {
            vectorSensorUtils = new MotionSensorUtils();
        }
        return vectorSensorUtils;
    }

    /**
     * Euclidean length; the squares and their sum are computed in float, then widened to double
     * for Math.sqrt.
     */
    private static double getMagnitude(float x, float y, float z) {
        return Math.sqrt((x * x) + (y * y) + (z * z));
    }

    /**
     * Recomputes the magnitude mean on its own rather than reading the mean field; the moment
     * calculations use it.
     */
    private double getMeanMagnitude() {
        double mean = 0.0;
        double sum = 0.0;
        ArrayList<Double> dataSet = new ArrayList<Double>(mMagnitudeList);
        for (Double val : dataSet) {
            if (val == null) {
                continue;
            }
            sum += val;
        }
        mean = sum / (double) dataSet.size();
        return mean;
    }

    /**
     * Copies every feature into a MotionSensorData, replacing NaN or infinite values with 0. The
     * arguments are positional, so their order, with ZX before YZ, must match MotionSensorData's
     * constructor.
     */
    private synchronized MotionSensorData getProcessedData() {
        double mMean = isInvalid(getMeanOfMagnitude()) ? 0.0 : getMeanOfMagnitude();
        double mMeanX = isInvalid(getMeanX()) ? 0.0 : getMeanX();
        double mMeanY = isInvalid(getMeanY()) ? 0.0 : getMeanY();
        double mMeanZ = isInvalid(getMeanZ()) ? 0.0 : getMeanZ();
        double mStdMag = isInvalid(getStandardDeviationofMagnitude()) ? 0.0 : getStandardDeviationofMagnitude();
        double mStdX = isInvalid(getStandardDevX()) ? 0.0 : getStandardDevX();
        double mStdY = isInvalid(getStandardDevY()) ? 0.0 : getStandardDevY();
        double mStdZ = isInvalid(getStandardDevZ()) ? 0.0 : getStandardDevZ();
        double mCorrXY = isInvalid(getCorrelationCoefXY()) ? 0.0 : getCorrelationCoefXY();
        double mCorrZX = isInvalid(getCorrelationCoefZX()) ? 0.0 : getCorrelationCoefZX();
        double mCorrYZ = isInvalid(getCorrelationCoefYZ()) ? 0.0 : getCorrelationCoefYZ();
        double mMoment3 = isInvalid(getMoment3()) ? 0.0 : getMoment3();
        double mMoment4 = isInvalid(getMoment4()) ? 0.0 : getMoment4();
        double mPercentile25th = isInvalid(getPercentile25th()) ? 0.0 : getPercentile25th();
        double mPercentile50th = isInvalid(getPercentile50th()) ? 0.0 : getPercentile50th();
        double mPercentile75th = isInvalid(getPercentile75th()) ? 0.0 : getPercentile75th();
        double mValueEntropy = isInvalid(getValueEntropy()) ? 0.0 : getValueEntropy();
        double mTimeEntropy = isInvalid(getTimeEntropy()) ? 0.0 : getTimeEntropy();
        double firstLog = isInvalid(getFirstLogEnergyBand()) ? 0.0 : getFirstLogEnergyBand();
        double secondLog = isInvalid(getSecondLogEnergyBand()) ? 0.0 : getSecondLogEnergyBand();
        double thirdLog = isInvalid(getThirdLogEnergyBand()) ? 0.0 : getThirdLogEnergyBand();
        double fourthLog = isInvalid(getFourthLogEnergyBand()) ? 0.0 : getFourthLogEnergyBand();
        double fifthLog = isInvalid(getFifthLogEnergyBand()) ? 0.0 : getFifthLogEnergyBand();
        double spectralEntropyValue = isInvalid(getSpectralEntropy()) ? 0.0 : getSpectralEntropy();
        double normalizedAutoCorelation = isInvalid(getNormalizedAutoCorelation()) ? 0.0 : getNormalizedAutoCorelation();
        double dominantPeriodicity = isInvalid(getDominantPeriodicity()) ? 0.0 : getDominantPeriodicity();

        MotionSensorData resultantSensorData = new MotionSensorData(mMean, mMeanX, mMeanY, mMeanZ,
                mStdMag, mStdX, mStdY, mStdZ, mCorrXY, mCorrZX, mCorrYZ, mMoment3, mMoment4,
                mPercentile25th, mPercentile50th, mPercentile75th, mValueEntropy, mTimeEntropy,
                firstLog, secondLog, thirdLog, fourthLog, fifthLog, spectralEntropyValue,
                normalizedAutoCorelation, dominantPeriodicity);
        return resultantSensorData;
    }

    /**
     * Counts down until n has a single set bit (n & (n − 1) == 0), giving the largest power of two
     * not above n. Example: 100 gives 64; 0 or a negative n gives 0.
     */
    public static int highestPowerof2(int n) {
        for (; n >= 1; n--) {
            if ((n & (n - 1)) == 0) {
                return n;
            }
        }
        return 0;
    }


    /**
     * Multiplies each magnitude by the window weight at the same index; indices with no weight or
     * a null magnitude stay 0.
     */
    private double[] applyHammingToMagnitude(float[] window) {
        double[] ham = new double[mMagnitudeList.size()];
        ArrayList<Double> magnitudes = new ArrayList<Double>(mMagnitudeList);
        for (int i = 0; i < magnitudes.size(); i++) {
            if (i < window.length && magnitudes.get(i) != null) {
                ham[i] = (double) (magnitudes.get(i) * window[i]);
            }
        }
        return ham;
    }

    /**
     * Builds a Hamming-windowed real FFT of the magnitudes and squares the amplitudes of the first
     * n / 2 bins into a power spectrum. The spectrum is normalized to sum 1 and passed with the
     * bin frequencies to getEnergyBands. Returns null only when there are no magnitudes.
     */
    private double[] initAndCalculateFFT() {
        // Sample spacing in seconds; processData ensures a non-zero rate before calling this.
        double s_freq = 1.0f / calculateSamplingRate();
        double[] freqArr = calculateFftFrequencies(mMagnitudeList.size(), s_freq);

        int M = mMagnitudeList.size();
        float[] hamming = new float[M];
        ArrayList<Double> magnitudes = new ArrayList<Double>(mMagnitudeList);
        for (int n = 0; n < M; n++) {
            // Hamming weights 0.54 − 0.46·cos(2πn/(M − 1)). Example: M = 5 gives 0.08, 0.54, 1.0,
            // 0.54, 0.08.
            hamming[n] = (float) (0.54 - 0.46 * Math.cos((2 * Math.PI * n) / ((magnitudes.size()) - 1)));
        }
        Complex[] dftData = rfft(applyHammingToMagnitude(hamming));
        if (dftData == null) {
            return null;
        }

        ArrayList<Double> ampList = new ArrayList<Double>();
        for (Complex i : dftData) {
            ampList.add(Math.sqrt((i.re() * i.re()) + (i.im() * i.im())));
        }

        ArrayList<Integer> indices = new ArrayList<Integer>();
        // With a positive rate every frequency is at least 0, so every index is kept and ampdash
        // holds the first n / 2 amplitudes.
        for (int i = 0; i < freqArr.length; i++) {
            if (freqArr[i] >= 0) {
                indices.add((Integer) i);
            }
        }

        ArrayList<Double> freqZ = new ArrayList<Double>();
        for (int k = 0; k < indices.size(); k++) {
            freqZ.add((Double) (freqArr[indices.get(k)]));
        }

        ArrayList<Double> ampdash = new ArrayList<Double>();
        for (int i = 0; i < indices.size(); i++) {
            if ((i < ampList.size()) && (indices.get(i) < ampList.size())) {
                ampdash.add((Double) (ampList.get(indices.get(i))));
            }
        }

        double[] fftVals = new double[ampdash.size()];

        for (int i = 0; i < ampdash.size(); i++) {
            fftVals[i] = Math.pow(Math.abs(ampdash.get(i)), 2);
        }

        // The total is accumulated in float. When it is 0, the unnormalized values pass through
        // unchanged.
        float sum = 0.0f;
        for (int i = 0; i < fftVals.length; i++) {
            sum += fftVals[i];
        }
        double[] normalized = new double[fftVals.length];
        if (sum > 0) {
            for (int i = 0; i < fftVals.length; i++) {
                normalized[i] = fftVals[i] / sum;
            }
        } else {
            System.arraycopy(fftVals, 0, normalized, 0, fftVals.length);
        }

        getEnergyBands(freqZ, normalized);

        return normalized;
    }

    private boolean isInvalid(double val) {
        return Double.isNaN(val) || Double.isInfinite(val);
    }

    /**
     * Computes sign(v) · ln(1 + |v| / 0.001), written as a difference of logs, so 0 maps to 0.
     * Example: 0.009 gives ln 10 ≈ 2.303, and a band holding all of a normalized spectrum (1.0)
     * gives ln 1001 ≈ 6.909.
     */
    private double logCompression(double val) {
        final double nu = 0.001;
        double compressed = Math.abs(val) + nu;
        compressed = Math.log(compressed) - Math.log(nu);
        return Math.signum(val) * compressed;
    }

    /**
     * Runs a real forward FFT with JTransforms, which overwrites x in place with a packed layout,
     * and unpacks it into n / 2 + 1 complex bins from 0 Hz upward. Returns null for null or empty
     * input.
     */
    private Complex[] rfft(double[] x) {
        if (x == null || x.length == 0)
            return null;

        int n = x.length;
        DoubleFFT_1D fft = new DoubleFFT_1D(n);
        fft.realForward(x);
        double real[] = new double[n / 2 + 1];
        double imaginary[] = new double[n / 2 + 1];

        // Even n: x[2k] and x[2k + 1] hold the real and imaginary parts of bin k, and x[1] holds
        // the real part of bin n / 2. For real input, the imaginary parts of bins 0 and n / 2 are
        // zero, so they stay 0.
        if (n % 2 == 0) {
            for (int i = 0; i < n / 2; i++)
                real[i] = x[2 * i];

            for (int i = 1; i < n / 2; i++) {
                imaginary[i] = x[2 * i + 1];
            }
            real[n / 2] = x[1];
        } else {
            for (int i = 0; i < (n + 1) / 2; i++)
                real[i] = x[2 * i];

            for (int i = 1; i < (n - 1) / 2; i++) {
                imaginary[i] = x[2 * i + 1];
            }
            imaginary[(n - 1) / 2] = x[1];
        }

        Complex rfft[] = new Complex[real.length];

        for (int i = 0; i < rfft.length; i++)
            rfft[i] = new Complex(real[i], imaginary[i]);

        return rfft;
    }

    /**
     * Zeroes every feature and the sampling rate, so an early return from processData reports 0
     * instead of the previous window's values.
     */
    private void resetValues() {
        mean = 0.0;
        standardDeviation = 0.0;
        mom3 = 0.0;
        mom4 = 0.0;

        percentile25th = 0.0;
        percentile50th = 0.0;
        percentile75th = 0.0;

        valueEntropy = 0.0;
        timeEntropy = 0.0;

        meanX = 0.0;
        meanY = 0.0;
        meanZ = 0.0;

        standardDevX = 0.0;
        standardDevY = 0.0;
        standardDevZ = 0.0;

        correlationCoefXY = 0.0;
        correlationCoefYZ = 0.0;
        correlationCoefZX = 0.0;

        firstLogEnergyBand = 0.0;
        secondLogEnergyBand = 0.0;
        thirdLogEnergyBand = 0.0;
        fourthLogEnergyBand = 0.0;
        fifthLogEnergyBand = 0.0;

        spectralEntropy = 0.0;

        dominantPeriodicity = 0.0;
        normalizedAutoCorelation = 0.0;

        samplingRate = 0f;
    }

    public double getCorrelationCoefXY() {
        return correlationCoefXY;
    }

    public double getCorrelationCoefYZ() {
        return correlationCoefYZ;
    }

    public double getCorrelationCoefZX() {
        return correlationCoefZX;
    }

    public double getDominantPeriodicity() {
        return dominantPeriodicity;
    }

    public double getFifthLogEnergyBand() {
        return fifthLogEnergyBand;
    }

    public double getFirstLogEnergyBand() {
        return firstLogEnergyBand;
    }

    public double getFourthLogEnergyBand() {
        return fourthLogEnergyBand;
    }

    public double getMeanOfMagnitude() {
        return mean;
    }

    public double getMeanX() {
        return meanX;
    }

    public double getMeanY() {
        return meanY;
    }

    public double getMeanZ() {
        return meanZ;
    }

    public double getMoment3() {
        return mom3;
    }

    public double getMoment4() {
        return mom4;
    }

    public double getNormalizedAutoCorelation() {
        return normalizedAutoCorelation;
    }

    public double getPercentile25th() {
        return percentile25th;
    }

    public double getPercentile50th() {
        return percentile50th;
    }

    public double getPercentile75th() {
        return percentile75th;
    }

    public double getSecondLogEnergyBand() {
        return secondLogEnergyBand;
    }

    public double getSpectralEntropy() {
        return spectralEntropy;
    }

    public double getStandardDevX() {
        return standardDevX;
    }

    public double getStandardDevY() {
        return standardDevY;
    }

    public double getStandardDevZ() {
        return standardDevZ;
    }

    public double getStandardDeviationofMagnitude() {
        return standardDeviation;
    }

    public double getThirdLogEnergyBand() {
        return thirdLogEnergyBand;
    }

    public double getTimeEntropy() {
        return timeEntropy;
    }

    public double getValueEntropy() {
        return valueEntropy;
    }

    /**
     * Replaces the stored vectors with list and computes all features in order. The statistics
     * build mMagnitudeList, the FFT reads it, spectral entropy needs the FFT output, and the
     * entropy and autocorrelation steps read the magnitudes again.
     */
    public MotionSensorData processData(List<VectorUnit> list) {
        resetValues();
        synchronized (mVectorList) {
            mVectorList.clear();
            mVectorList.addAll(list);
            // The list must hold at least one vector, since its first and last elements are read.
            startTimestamp = mVectorList.get(0).getTimestamp();
            endTimestamp = mVectorList.get(mVectorList.size() - 1).getTimestamp();
        }

        float sampling = calculateSamplingRate();
        // Fewer than two vectors, or a span under one second, give a rate of exactly 0. In that case every feature stays
        // at its reset value of 0.
        if (sampling == 0) {
            return getProcessedData();
        }

        calculateStatisticValues();
        double[] fftVals = initAndCalculateFFT();
        // Null means no magnitudes were built; the statistics already computed are still reported.
        if (fftVals == null) {
            return getProcessedData();
        }
        calculateSpectralEntropy(fftVals);
        calculateTimeAndValueEntropy();
        autoCorrelationValues();
        return getProcessedData();
    }

    /**
     * Timestamps are read as epoch milliseconds: they are wrapped in Date for bucketing and
     * divided by 1000 for the sampling rate.
     */
    public interface VectorUnit {
        long getTimestamp();
        float getX();
        float getY();
        float getZ();
    }
}
