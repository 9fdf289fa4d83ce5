/*
 * Builds diagnostic text for a list of work records, one tab-separated row per record, with its
 * scheduled job id, state, unique names and tags, each looked up by its own query.
 */
package unnamed;

import java.util.List;

public abstract class WorkDiagnostics {
    public static final String TAG;

    static {
        TAG = LogTag.create("DiagnosticsWrkr");
    }

    /**
     * Builds a tab-separated table of the given work records with their job ids, unique names and tags.
     */
    public static final String formatWorkSpecs(WorkNameStore nameStore, WorkTagStore tagStore, ConnectionHolder connectionHolder, List list) {
        StringBuilder builder = new StringBuilder("\n Id \t Class Name\t Job Id\t State\t Unique Name\t Tags\t");
        for (WorkRecord record : (List<WorkRecord>) list) {
            // Turns the record into an id and generation key for the scheduled-job lookup.
            ItemState itemState = Preconditions.toItemState(record);
            String id = record.id;
            ScheduledJobInfo jobInfo = (ScheduledJobInfo) DbExecutor.runQuery(connectionHolder.database, true, false,
                    new SqlUpdateAction(itemState.id, itemState.generation, 18));
            // With no scheduled job info, jobId stays null and the row shows "null".
            Integer jobId = jobInfo != null ? Integer.valueOf(jobInfo.jobId) : null;
            // Unique names and tags are each joined with commas into one column.
            String names = CollectionUtils.joinToString(
                    (List) DbExecutor.runQuery(nameStore.database, true, false, new DbQueryFunction(id, 28)), ",", null, null, null, 62);
            String tags = CollectionUtils.joinToString(
                    (List) DbExecutor.runQuery(tagStore.database, true, false, new IdQueryFunction(id, 10)), ",", null, null, null, 62);
            builder.append(StringUtils.startBuilder("\n", id, "\t ").append(record.workerClassName).append("\t ").append(jobId).append("\t ")
                    .append(record.state.name()).append("\t ").append(names).append("\t ").append(tags).append('\t').toString());
        }
        return builder.toString();
    }
}
