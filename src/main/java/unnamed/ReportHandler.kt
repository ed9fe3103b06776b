package unnamed

/** Comments screen callback: report (flag) a comment. */
typealias ReportHandler = (CommentItem) -> kotlin.Unit
