CREATE TABLE categories (id INTEGER PRIMARY KEY, name TEXT, header TEXT, thumbnail TEXT, count INTEGER);
CREATE TABLE posts (id INTEGER PRIMARY KEY, category INTEGER, title TEXT, text TEXT, html INTEGER DEFAULT 0,
    image TEXT, video TEXT, audio TEXT, note TEXT, search TEXT,
    read INTEGER DEFAULT 0, favorite INTEGER DEFAULT 0, bookmark INTEGER DEFAULT 0);
INSERT INTO categories VALUES (1, 'Spring flowers', 'Short stories of the first flowers of the year.', 'flowers.png', 3);
INSERT INTO categories VALUES (2, 'Forest walks', '', 'forest.png', 2);
INSERT INTO categories VALUES (3, 'By the sea', 'Lines written on the shore.', 'http://images.example.com/logo.png', 3);
INSERT INTO categories VALUES (4, 'Letters', 'Letters will come here.', '', 0);
INSERT INTO posts (id, category, title, text, image, search) VALUES (1, 1, 'The first snowdrop',
    'A white bell opened under the last snow and nobody saw it but the blackbird.', 'garden.png',
    'the first snowdrop a white bell opened under the last snow');
INSERT INTO posts (id, category, title, text, html, note, search) VALUES (2, 1, '',
    '<b>Violets</b> by the wall, small and late.', 1, 'Written on a windy morning.',
    'violets by the wall small and late');
INSERT INTO posts (id, category, title, text, audio, search) VALUES (3, 1, 'Rain on the tulips',
    'Listen: the rain counts the tulips one by one.', 'rain.wav', 'rain on the tulips listen');
INSERT INTO posts (id, category, title, text, html, image, search) VALUES (4, 2, 'Under the oaks',
    '<i>Moss</i> on the path,
light in the leaves.', 1, 'forest.png', 'under the oaks moss on the path light in the leaves');
INSERT INTO posts (id, category, title, text, video, search) VALUES (5, 2, 'A walk at dusk',
    'The path turns blue before it turns dark.', 'Xk3aP0q9LmZ', 'a walk at dusk the path turns blue');
INSERT INTO posts (id, category, title, text, image, search) VALUES (6, 3, '', '',
    'http://images.example.com/logo.png', 'shells on the sand');
INSERT INTO posts (id, category, title, text, note, search) VALUES (7, 3, 'Waves',
    'One wave writes, the next one erases.', 'Read it aloud.', 'waves one wave writes the next one erases');
INSERT INTO posts (id, category, title, text, search) VALUES (8, 3, '',
    'Salt on the window, sun on the salt.', 'salt on the window sun on the salt');
