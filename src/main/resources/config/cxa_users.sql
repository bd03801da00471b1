create table if not exists _$cxa_users (user_name varchar(63) primary key, password varchar(32));
insert into _$cxa_users (user_name) values (:'user_name') on conflict (user_name) do nothing;
