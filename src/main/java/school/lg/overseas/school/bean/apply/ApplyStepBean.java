/*
 * Describes one step with nine String fields: id, name, two description texts, start and end
 * times, a process id, a test id and a type. Four constructors fill different subsets (none, dec
 * only, dec with dec2, or name with processId and both times) and leave the rest null for setters
 * to complete.
 */
package school.lg.overseas.school.bean.apply;

// Gson data bean (stand-in written from its callers).
public class ApplyStepBean {
    private String id;
    private String name;
    private String dec;
    private String dec2;
    /**
     * Times are kept as text; no date parsing or start-before-end check happens here.
     */
    private String startTime;
    private String endTime;
    private String processId;
    private String testId;
    private String type;

    public ApplyStepBean() {
    }

    public ApplyStepBean(String dec) {
        this.dec = dec;
    }

    public ApplyStepBean(String dec, String dec2) {
        this.dec = dec;
        this.dec2 = dec2;
    }

    /**
     * Argument order is name, processId, startTime, endTime, which differs from the field order;
     * all four are Strings, so swapping two still compiles.
     */
    public ApplyStepBean(String name, String processId, String startTime, String endTime) {
        this.name = name;
        this.processId = processId;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDec() {
        return dec;
    }

    public void setDec(String dec) {
        this.dec = dec;
    }

    public String getDec2() {
        return dec2;
    }

    public void setDec2(String dec2) {
        this.dec2 = dec2;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getProcessId() {
        return processId;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public String getTestId() {
        return testId;
    }

    public void setTestId(String testId) {
        this.testId = testId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
