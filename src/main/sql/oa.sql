-- Schema of the work-plan module, with the rows its pages need.
-- Load it into the database that src/main/resources/db.properties names: mariadb oa < src/main/sql/oa.sql
DROP TABLE IF EXISTS schedule_work, module, bar_manager, bar;

-- bars: LMSJ is the parent bar (0: none)
CREATE TABLE bar (
  LMID INT PRIMARY KEY,
  LMMC VARCHAR(50) NOT NULL,
  LMSJ INT NOT NULL DEFAULT 0
) DEFAULT CHARSET=utf8mb4;

-- which employee manages which bar
CREATE TABLE bar_manager (
  YGID INT NOT NULL,
  LMID INT NOT NULL,
  PRIMARY KEY (YGID, LMID)
) DEFAULT CHARSET=utf8mb4;

-- modules: the tabs of a bar (SXLM), in SXSX order; SXGLBJ = 1: for the bar's managers only
CREATE TABLE module (
  SXID INT PRIMARY KEY,
  SXMC VARCHAR(50) NOT NULL,
  SXLJ VARCHAR(200) NOT NULL,
  SXLM INT NOT NULL,
  SXSX INT NOT NULL DEFAULT 0,
  SXGLBJ INT NOT NULL DEFAULT 0
) DEFAULT CHARSET=utf8mb4;

-- work plans; GZZT: 0 拟稿, 1 部分完成, 2 已完成, 3 已取消
CREATE TABLE schedule_work (
  GZID INT AUTO_INCREMENT PRIMARY KEY,
  GZYG INT NOT NULL,
  GZSJ DATETIME NOT NULL,
  GZSW TEXT NOT NULL,
  GZZT INT NOT NULL DEFAULT 0,
  GZNG DATETIME NOT NULL,
  GZBZ TEXT NOT NULL,
  KEY (GZYG)
) DEFAULT CHARSET=utf8mb4;

INSERT INTO bar (LMID, LMMC, LMSJ) VALUES (1, '办公自动化', 0), (2, '个人办公', 1);
INSERT INTO module (SXID, SXMC, SXLJ, SXLM, SXSX, SXGLBJ) VALUES (91, '个人工作计划', 'oa/scheme/day_list.jsp', 2, 1, 0);
