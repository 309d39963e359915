package code.jobs.tasks._base

/** The scan task an optimization screen starts with. */
interface ScanConfig : ConfigurableTask
