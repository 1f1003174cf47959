-- The in-memory database's schema and sample rows. The database URL runs this script on every
-- connection, so it only creates what is missing and MERGE resets the sample rows' listed columns.
CREATE TABLE IF NOT EXISTS siteuser (
	siteuserid INT PRIMARY KEY,
	siteuseraccount VARCHAR(32) NOT NULL,
	siteusertruename VARCHAR(32),
	siteusermail VARCHAR(80),
	siteuservalid INT DEFAULT 0 NOT NULL,
	siteuserlevel INT DEFAULT 0 NOT NULL,
	siteuseraddtime DATE
);

MERGE INTO siteuser (siteuserid, siteuseraccount, siteusertruename, siteusermail, siteuserlevel, siteuseraddtime) KEY (siteuserid) VALUES
	(1, 'zhangsan', '张三', 'zhangsan@site.example', 0, DATE '2009-01-05'),
	(2, 'lisi', '李四', 'lisi@site.example', 1, DATE '2009-03-12'),
	(3, 'wangwu', '王五', 'wangwu@site.example', 2, DATE '2009-06-01'),
	(4, 'qianliu', '钱六', 'qianliu@site.example', 3, DATE '2009-09-18'),
	(5, 'zhaoqi', '赵七', 'zhaoqi@site.example', 5, DATE '2009-12-31');

-- 003_staticpage: published pages, dynamic link to static file name
CREATE TABLE IF NOT EXISTS sys_page_table (
	dlink VARCHAR(1000) NOT NULL,
	slink VARCHAR(255) NOT NULL
);
