package com.lanbevan.bj.data.task;

/**
 * 任务 / 团队 / 许可证 / 分润收益分页。
 */
public class TaskValuePageList {
    // 收益分页，/app/my/value/{task,team,permit,divvy}/list 的返回；updateList 回调还没有读取字段。
}
