/*
 * Declares two boolean reporting settings, for passthrough and phenotype experiments, each created
 * through the shared flag factory with the value true.
 */
package unnamed;

public final class ExperimentReportingFlags {
    public static final BooleanSetting passthroughFlag = RetrofitBuilder.flagFactory.createFlag("measurement.experiment.enable_passthrough_experiment_reporting", true);
    public static final BooleanSetting phenotypeFlag = RetrofitBuilder.flagFactory.createFlag("measurement.experiment.enable_phenotype_experiment_reporting", true);
}
